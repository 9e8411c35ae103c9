/*
 * Builds a request to the device_players endpoint that carries the device identifier and player
 * parameters, adds session parameters just before sending, and is skipped entirely while no device
 * identifier is known.
 */
package app.requests;

import app.core.SdkContext;
import events.transport.ResponseListener;

public class DevicePlayersRequest extends ApiRequest {
    public DevicePlayersRequest(String name, ResponseListener responseListener) {
        super(name, "device_players", responseListener);
    }

    @Override
    public void addParams() {
        super.addParams();
        addParam("device_identifier", SdkContext.getInstance().getDeviceIdentifier());
        addPlayerParams();
    }

    @Override
    public void beforeSend() {
        addSessionParams();
    }

    @Override
    public boolean shouldSkip() {
        if (SdkContext.getInstance().getDeviceIdentifier() == null) {
            return true;
        }
        return false;
    }
}
