/*
 * Turns the request fields into a RequestContext. build resolves device ids for placement, wraps
 * them with the app config in a ReportRequest, then runs the StepRegistry step for each id in
 * stepIds, in array order, once the SDK settings report ready, and finally computes the URL.
 * Extras hold per-request overrides that getOption checks before the global request config.
 */
package app.reporting;

import java.util.HashMap;
import java.util.Map;

public class AdRequest2 {
    
    public String placement;
    public String requestId;
    /**
     * Keys into StepRegistry.steps; null means no steps run.
     */
    public int[] stepIds;
    public boolean cancelled;
    public String zoneId;
    public Map<String, Object> extras;
    
    public RequestContext context;
    
    /**
     * Builds lazily on first access; later calls return the same context until build runs again.
     */
    public RequestContext getContext() {
        if (context == null) {
            build();
        }
        return context;
    }
    
    public AdRequest2 build() {
        String ids = Util.DeviceIds.resolve(placement);
        ReportRequest request = new ReportRequest(ids, Sdk.SdkContext
            .getSdkSettings().appConfig);
        // Each build replaces the context, so steps always start from empty params.
        context = new RequestContext(request);
        if (Sdk.SdkContext.getSdkSettings().isReady()) {
            StepRegistry registry = Sdk.SdkContext.getSdkSettings().stepRegistry;
            if(stepIds != null){
                for(int stepId : stepIds){
                    registry.steps.get(stepId).apply(this, context);
                }
            }
        }
        // Computed after the steps so the URL reflects their changes; also computed when settings
        // are not ready, with only ids and config.
        context.url = context.request.buildUrl();
        return this;
    }
    
    public Map<String, Object> getExtras() {
        if (extras == null) {
            extras = new HashMap<>();
        }
        return extras;
    }
    
    public AdRequest2 putExtra(String key, Object value) {
        // Keys that fail Util.StringUtils.isNotEmpty are dropped without error.
        if (Util.StringUtils.isNotEmpty(key)) {
            getExtras().put(key, value);
        }
        return this;
    }
    
    @SuppressWarnings("unchecked")
    public Map<String, String> getCustomParams() {
        // Checks the field directly so reading never allocates the extras map.
        if(extras != null) {
            return (Map<String, String>) getExtras().get("CUSTOM_PARAMS_KEY");
        }
        return null;
    }
    
    @SuppressWarnings("unchecked")
    public <T> T getOption(String key) {
        T result = null;
        if (extras != null && extras.get(key) != null) {
            return (T) extras.get(key);
        }
        Sdk.SdkSettings settings = Sdk.SdkContext.getSdkSettings();
        switch (key) {
            case "NOTIFY_USER_ON_REWARD":
                result = (T) Boolean.valueOf(settings.requestConfig.notifyUserOnReward);
                break;
            case "CLOSE_ON_REDIRECT":
                result = (T) Boolean.valueOf(settings.requestConfig.closeOnRedirect);
                break;
        }
        return result;
    }
}
