package io.privonor.sdk;

import android.util.Log;

/** The SDK's log output. */
final class Logger {
    private Logger() {
    }

    static void error(String tag, Throwable throwable) {
        // String.valueOf logs a throwable without a message as "null" rather than passing null on.
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
