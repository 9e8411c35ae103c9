package app.ads.api;

import AdUnit.AppOfferResult;
import AdUnit.ServerInfo;

/** Loads the app offers of an offer impression. */
public interface AppOffersLoader {
    void load(ServerInfo info, ResponseCallback<AppOfferResult> callback);
}
