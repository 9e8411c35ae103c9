/*
 * Returns the global request config's custom params, substituting an immutable empty map when that
 * map is null or empty, so callers never get null.
 */
package app.reporting;

import java.util.Collections;
import java.util.Map;

public class CustomParamsProvider implements ParamsProvider {
    
    @Override
    public synchronized Map<String, String> getParams() {
        Map<String, String> customParams = Sdk.SdkContext.getSdkSettings().requestConfig.customParams;
        if(MapUtils.isEmpty(customParams)){
            customParams = Collections.emptyMap();
        }
        return customParams;
    }
}
