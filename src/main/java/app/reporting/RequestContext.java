/*
 * Mutable state that request steps share during AdRequest2.build: the ReportRequest being filled,
 * the final URL and extra string params.
 */
package app.reporting;

import java.util.HashMap;
import java.util.Map;

public class RequestContext {
    public ReportRequest request;
    public String url;
    public Map<String, String> params = new HashMap<>(3);
    
    public RequestContext(ReportRequest request) {
        this.request = request;
    }
}
