package request;

import com.google.android.gms.ads.AdRequest;

/** Builds the ad request that query-info generation sends with each format. */
public class AdRequestFactory {
    public AdRequest getAdRequest() {
        // A fresh request without extras on every call.
        return new AdRequest.Builder().build();
    }
}
