package app.reporting;

import java.util.Map;

/** Adds the custom and timestamp parameters to the report request. */
public class AdditionalParamsStep implements RequestStep {
    private final ParamsProvider[] providers = {new CustomParamsProvider(), new TimestampParamsProvider()};

    @Override
    public void apply(AdRequest2 request, RequestContext context) {
        for (ParamsProvider provider : providers) {
            for (Map.Entry<String, String> param : provider.getParams().entrySet()) {
                context.request.addParam(param.getKey(), param.getValue());
            }
        }
    }
}
