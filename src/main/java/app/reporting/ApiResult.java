package app.reporting;

/** Adds the placement id to the report request. */
public class ApiResult implements RequestStep {
    @Override
    public void apply(AdRequest2 request, RequestContext context) {
        context.request.addParam("placement_id", request.placement);
    }
}
