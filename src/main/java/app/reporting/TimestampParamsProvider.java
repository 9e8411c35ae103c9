/*
 * Supplies the default time zone id, captured once at construction, plus a timestamp in whole
 * seconds that each call refreshes.
 */
package app.reporting;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TimestampParamsProvider implements ParamsProvider {
    
    public Map<String, String> params;
    
    public TimestampParamsProvider() {
        params = new HashMap<>(2);
        TimeZone tz = TimeZone.getDefault();
        params.put("timezone_id", tz.getID());
    }
    
    @Override public synchronized Map<String, String> getParams() {
        // Integer division truncates, for example 12345678 ms becomes "12345". The same map is
        // returned every time.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
