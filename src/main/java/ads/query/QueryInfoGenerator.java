/*
 * Builds an ad query string for one ad format. The request comes from the AdRequestFactory, and
 * QueryInfo.generate does the work with the matching SDK format. The result or error goes to a
 * QueryInfoCallback, which wraps a QueryInfoHandler built from the DispatchGroup and AppInfo.
 * generateQueryInfo looks up the ad unit id for the format and then calls
 * generateQueryInfoForAdUnit.
 */
package ads.query;

import adapter.AppInfo;
import adapter.QueryGenerator;

import app.ads2.AdFormat;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;

import request.AdRequestFactory;

public class QueryInfoGenerator extends QueryGenerator {
    /**
     * Supplies the AdRequest used on every generation call.
     */
    private AdRequestFactory config;

    public QueryInfoGenerator(AdRequestFactory config) {
        this.config = config;
    }

    @Override
    public void generateQueryInfoForAdUnit(Context context, String adUnitId, AdFormat adFormat, DispatchGroup callback, AppInfo appInfo) {
        // Each call takes its AdRequest from the factory at call time.
        AdRequest request = config.getAdRequest();
        // The callback adds adUnitId to the query before passing it on. The handler is what
        // receives the DispatchGroup and AppInfo.
        QueryInfoCallback queryCallback = new QueryInfoCallback(adUnitId, new adapter.QueryInfoHandler<>(callback, appInfo));
        QueryInfo.generate(context, getAdFormat(adFormat), request, queryCallback);
    }

    /**
     * Formats other than banner, rewarded and interstitial map to null rather than throwing.
     */
    public com.google.android.gms.ads.AdFormat getAdFormat(AdFormat adFormat) {
        // Switching on a null adFormat throws NullPointerException before any case is checked.
        switch (adFormat) {
            case BANNER:
                return com.google.android.gms.ads.AdFormat.BANNER;
            case REWARDED:
                return com.google.android.gms.ads.AdFormat.REWARDED;
            case INTERSTITIAL:
                return com.google.android.gms.ads.AdFormat.INTERSTITIAL;
            default:
                return null;
        }
    }

    @Override
    public void generateQueryInfo(Context context, AdFormat adFormat, DispatchGroup callback, AppInfo appInfo) {
        // The ad unit id comes from the inherited getAdUnitId for this format.
        generateQueryInfoForAdUnit(context, getAdUnitId(adFormat), adFormat, callback, appInfo);
    }
}
