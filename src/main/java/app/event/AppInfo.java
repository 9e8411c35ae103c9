package app.event;

import java.util.Map;

/**
 * Log, clean_cache and fail_send_event events: they carry the app key, the user and two counts.
 */
public class AppInfo extends Event {
    private final String appKey;
    private final String userId;
    private final int code;
    private final int count;

    AppInfo(String name, String appKey, String userId, int code, int count) {
        super(name);
        this.appKey = appKey;
        this.userId = userId;
        this.code = code;
        this.count = count;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("api_token", appKey);
        map.put("user_identifier", userId);
        map.put("code", code);
        map.put("count", count);
        return map;
    }
}
