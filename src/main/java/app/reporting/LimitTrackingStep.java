/*
 * Request step that sets limitTracking to true on the context's ReportRequest.
 */
package app.reporting;

public class LimitTrackingStep implements RequestStep {
    
    @Override
    public void apply(AdRequest2 request, RequestContext context) {
        context.request.limitTracking = true;
    }
}
