/*
 * Builds a GET request for the offers of one placement, putting the placement id into the path
 * (placement abc gives offers/abc), and adds user, device and session parameters.
 */
package app.requests;

import events.transport.ResponseListener;

public class OffersRequest extends ApiRequest {
    private String placementId;

    public OffersRequest(String placementId, ResponseListener responseListener) {
        super("Offers", String.format("%s/%s", "offers", placementId), responseListener);
        setMethod(RequestMethod.TRRequestHTTPTypeGET);
        this.placementId = placementId;
    }
    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void addParams() {
        super.addParams();
        addUserParams();
        addDeviceParams();
        addSessionParams();
    }

    public String getPlacementId() {
        return placementId;
    }
}
