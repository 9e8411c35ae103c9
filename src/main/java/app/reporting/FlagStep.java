/*
 * Request step that sets flag to true on the context's ReportRequest.
 */
package app.reporting;

public class FlagStep implements RequestStep {
    
    @Override
    public void apply(AdRequest2 request, RequestContext context) {
        context.request.flag = true;
    }
}
