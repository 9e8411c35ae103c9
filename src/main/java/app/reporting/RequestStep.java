/*
 * One unit of request preparation that mutates the context, and sometimes the request, in place.
 */
package app.reporting;

public interface RequestStep {
    
    void apply(AdRequest2 request, RequestContext context);
}
