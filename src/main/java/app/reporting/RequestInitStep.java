/*
 * Ensures the request has an id, generating a random UUID and storing it back on the AdRequest2 so
 * later builds reuse it. It then copies the zone id and request id into the ReportRequest and
 * marks it initialized.
 */
package app.reporting;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RequestInitStep implements RequestStep {
    
    @Override
    public void apply(AdRequest2 request, RequestContext context) {
        String requestId = request.requestId;
        if (Util.StringUtils.isEmpty(requestId)) {
            request.requestId = requestId = UUID.randomUUID().toString();
        }
        context.request.zoneId = request.zoneId;
        context.request.initialized = true;
        context.request.requestId = requestId;
        Map<String, String> customParams = request.getCustomParams();
        if (MapUtils.isNotEmpty(customParams)) {
            // Custom params merge into any existing map; on duplicate keys the request's values
            // replace earlier ones.
            if(context.request.customParams == null)
                context.request.customParams = new HashMap<>();
            context.request.customParams.putAll(customParams);
        }
    }
}
