package app.reporting;

/** Bases of the reporting steps. */
public final class BaseStep {
    private BaseStep() {
    }

    /** A reporter of one event type: its config, request setup and blank result. */
    public abstract static class BaseReporter {
        protected final String adapterVersion;

        protected BaseReporter(String adapterVersion) {
            this.adapterVersion = adapterVersion;
        }

        public abstract ReportingBase createEmptyResult();

        public abstract AppConfig getConfig();

        public abstract String getEventType();

        public abstract ReportRequest configure(ReportRequest request);

        public abstract String getReporterName();
    }
}
