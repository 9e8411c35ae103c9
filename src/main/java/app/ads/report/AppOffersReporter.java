/*
 * Builds a ServerInfo from an AppOffer and passes it to the injected loader, logging the outcome
 * under TAG. A null offer is ignored. On failure the offer id and error text are logged as an
 * error; on success a debug impression line is logged and the result object is not read.
 */
package app.ads.report;

import AdUnit.AppOffer;
import AdUnit.AppOfferResult;
import AdUnit.ServerInfo;

import app.ads.api.AppOffersLoader;
import app.ads.api.ResponseCallback;

import app.requests.ApiRequest;

import app.support.TrLogger;

public class AppOffersReporter {

    private static final String TAG = "a";

    private final AppOffersLoader loader;

    public AppOffersReporter(AppOffersLoader loader) {
        this.loader = loader;
    }

    public void loadAppOffers(AppOffer offer) {
        if (offer == null) {
            return;
        }

        // Passed positionally as id, name, url, offer id, then type.
        ServerInfo info = new ServerInfo(offer.getId(),
                offer.getName(),
                offer.getUrl(),
                offer.getOfferId(),
                offer.getType());
        loader.load(info, new ResponseCallback<AppOfferResult>() {
            @Override
            public void onError(ApiRequest request, Throwable error) {
                // The message is the offer id, a space, then the error's localized message.
                TrLogger.errorTagged(String.format("%s %s",
                        offer.getOfferId(), error.getLocalizedMessage()), TAG);
            }

            @Override
            public void onSuccess(ApiRequest request, AppOfferResult result) {
                TrLogger.debugTagged("app offers impression" + offer
                        .getOfferId(), TAG);
            }
        });
    }
}
