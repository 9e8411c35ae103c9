package app.reporting;

import android.util.Log;

/** String checks, logging and the placement ids of the reporting SDK. */
public final class Util {
    private Util() {
    }

    public static final class StringUtils {
        private StringUtils() {
        }

        public static boolean isEmpty(String text) {
            // Whitespace counts as empty: "  " and null are both empty, " a " is not.
            return text == null || text.trim().isEmpty();
        }

        public static boolean isNotEmpty(String text) {
            return !isEmpty(text);
        }
    }

    public static final class Logger {
        private Logger() {
        }

        public static void warn(String tag, String message) {
            // String.valueOf turns a null message into the text "null".
            Log.w(tag, String.valueOf(message));
        }

        public static void error(String tag, String message, Throwable throwable) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }

    public static final class DeviceIds {
        private DeviceIds() {
        }

        /** The placement's id as sent in the report path; an empty placement gives "". */
        public static String resolve(String placement) {
            // Example: "  home " gives "home"; null and "   " both give "".
            return StringUtils.isEmpty(placement) ? "" : placement.trim();
        }
    }
}
