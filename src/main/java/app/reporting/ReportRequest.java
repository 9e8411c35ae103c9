package app.reporting;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** A report URL: the placement path under the config's base URL and its query parameters. */
public class ReportRequest {
    private final String ids;
    private final AppConfig config;
    private final Map<String, String> params = new LinkedHashMap<>();

    public String zoneId;
    public boolean initialized;
    public String requestId;
    public Map<String, String> customParams;
    public boolean limitTracking;
    public boolean flag;

    public ReportRequest(String ids, AppConfig config) {
        this.ids = ids;
        this.config = config;
    }

    /** A null value leaves the parameter out. */
    public ReportRequest addParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public String buildUrl() {
        Uri.Builder url = Uri.parse(config != null && config.baseUrl != null ? config.baseUrl : "").buildUpon();
        if (!ids.isEmpty()) {
            url.appendEncodedPath(ids);
        }
        if (config != null) {
            append(url, "appid", config.appId);
            append(url, "uid", config.userId);
        }
        append(url, "zone_id", zoneId);
        append(url, "request_id", requestId);
        if (limitTracking) {
            url.appendQueryParameter("limit_tracking", "true");
        }
        if (flag) {
            url.appendQueryParameter("flag", "true");
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        if (customParams != null) {
            for (Map.Entry<String, String> param : customParams.entrySet()) {
                append(url, param.getKey(), param.getValue());
            }
        }
        return url.build().toString();
    }

    private static void append(Uri.Builder url, String key, String value) {
        if (value != null) {
            url.appendQueryParameter(key, value);
        }
    }
}
