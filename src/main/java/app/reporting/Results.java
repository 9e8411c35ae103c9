package app.reporting;

/** Result delivery of the reporting SDK. */
public final class Results {
    private Results() {
    }

    /**
     * Listener for the reporting SDK's errors; each error arrives wrapped in a ResultData.
     */
    public interface ResultListener {
        void onError(ResultData resultData);
    }

    /** An error's message. */
    public static class ResultData {
        /**
         * The text of the error, exactly as the sender passed it.
         */
        public final String message;

        public ResultData(String message) {
            this.message = message;
        }
    }
}
