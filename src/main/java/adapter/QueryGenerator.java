package adapter;

import android.content.Context;

import app.ads2.AdFormat;

import com.unity3d.scar.adapter.common.DispatchGroup;

/**
 * Base of the query-info (ad signal) generators: one signal per ad unit, or per format when no
 * ad unit is named.
 */
public abstract class QueryGenerator {

    /**
     * The callback is the group that QueryInfoHandler leaves once per outcome.
     */
    public abstract void generateQueryInfoForAdUnit(Context context, String adUnitId, AdFormat adFormat,
                                                    DispatchGroup callback, AppInfo appInfo);

    public abstract void generateQueryInfo(Context context, AdFormat adFormat, DispatchGroup callback,
                                           AppInfo appInfo);

    /** The key a format's signal is generated under when no ad unit is named: the format's name. */
    public String getAdUnitId(AdFormat adFormat) {
        // The enum constant's name, so each format has its own key, and the same format always the
        // same one.
        return adFormat.name();
    }
}
