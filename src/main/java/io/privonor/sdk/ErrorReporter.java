package io.privonor.sdk;

import android.util.Log;

/** Builds one error report of a category and writes it to the log. */
final class ErrorReporter {
    private final String category;
    private String message;
    private Throwable throwable;

    private ErrorReporter(String category) {
        this.category = category;
    }

    static ErrorReporter forCategory(String category) {
        return new ErrorReporter(category);
    }

    ErrorReporter withMessage(String message) {
        this.message = message;
        return this;
    }

    ErrorReporter withThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    void report() {
        // String.valueOf logs a missing message as "null". The throwable may be null, and then
        // only the message is logged.
        Log.e("Privonor-" + category, String.valueOf(message), throwable);
    }
}
