/*
 * Empty abstract base type for report results; InstallReporter returns an anonymous instance.
 */
package app.reporting;

public abstract class ReportingBase {
    
}
