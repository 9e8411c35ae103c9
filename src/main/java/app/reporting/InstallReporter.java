/*
 * Reporter for the "installs" event type. It uses the global app config, marks each ReportRequest
 * as initialized, and yields an empty result object.
 */
package app.reporting;

public class InstallReporter extends BaseStep.BaseReporter {
    
    public InstallReporter(String adapterVersion) {
        super(adapterVersion);
    }
    
    @Override
    public ReportingBase createEmptyResult() {
        // An anonymous subclass is needed because ReportingBase is abstract.
        return new ReportingBase() {};
    }
    
    @Override
    public AppConfig getConfig() {
        return Sdk.SdkContext.getSdkSettings().appConfig;
    }
    
    @Override
    public String getEventType() {
        return "installs";
    }
    
    @Override
    public ReportRequest configure(ReportRequest request) {
        request.initialized = true;
        return request;
    }
    
    @Override
    public String getReporterName() {
        return "InstallReporter";
    }
}
