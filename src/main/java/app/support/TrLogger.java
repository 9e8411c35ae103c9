package app.support;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import app.core.SdkContext;
import app.event.Event;
import app.event.EventBuilder;

public final class TrLogger {

    private static final String GENERIC_APP_LOG_TAG = "TRLogTag";

    /**
     * Zero turns remote sending off. Otherwise a message is sent when level is at most the
     * method's rank: debug 1, info 2, warn 3, error 4. For example, level 3 sends only warnings
     * and errors.
     */
    private static int level = 0;
    private static boolean debugEnabled = false;

    private TrLogger() {
    }

    /**
     * Returns the name of the logger class.
     * @return class name
     */
    private static String loggerClassName() {
        return TrLogger.class.getName();
    }

    /**
     * Prepends message with a prefix that contains the caller's class name, method name,
     * line number and thread id.
     * @param message message
     * @return formatted message
     */
    private static String formatWithCaller(final String message) {
        // The caller is looked up on every call, so the prefix names the code that called the
        // public logging method, not this class.
        StackTraceElement element = callerElement();
        // The default locale controls how the line number and thread id digits are rendered.
        return String.format(
            Locale.getDefault(),
            "[%s:%s:%d:tid%d] ",
            element.getClassName(),
            element.getMethodName(),
            element.getLineNumber(),
            Thread.currentThread().getId()
        ) + message;
    }

    /**
     * Returns the caller element.
     * @return stack trace element
     */
    private static StackTraceElement callerElement() {
        // The top of this array holds frames for the stack walk itself and for this class. The
        // caller is found by scanning past them instead of using a fixed depth.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        final int callerIndex = callerIndex(elements);
        return findCallerElement(elements, callerIndex);
    }

    /**
     * Constructs log tag with optional tag postfix string.
     * @param tag postfix string
     * @return log tag
     */
    private static String tagFor(final String tag) {
        // A null or empty tag gives the bare "TRLogTag"; a tag "net" gives "TRLogTag-net".
        return !TextUtils.isEmpty(tag)
                ? String.format("%s%s%s", GENERIC_APP_LOG_TAG, "-", tag)
                : GENERIC_APP_LOG_TAG;
    }

    /**
     * Sets debug enabled.
     * @param enabled enabled
     */
    public static void setDebugEnabled(final boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Logs debug with specified tag.
     * @param message message
     * @param tag tag
     */
    public static void debugTagged(final String message, final String tag) {
        // The local debug print depends only on debugEnabled, and remote sending below depends
        // only on level. Either one can be on without the other.
        if (debugEnabled) {
            printDebug(message);
        }
        if (level != 0 && level <= 1) {
            sendRemote(message);
        }
    }

    private static void sendRemote(final String message) {
        Event event = new EventBuilder("log").setMessage(message).build();
        // Remote sending needs SdkContext components to be set up, but it is only reached when
        // level is non-zero.
        SdkContext.getComponents().services.eventSender.get().sendEvent(event);
    }

    /**
     * Logs debug.
     * @param message message
     */
    public static void debug(final String message) {
        debugTagged(message, null);
    }

    /**
     * Logs error with specified tag.
     * @param message message
     * @param tag tag
     */
    public static void errorTagged(final String message, final String tag) {
        // The message is formatted once, so logcat and the remote event carry the same caller
        // prefix.
        final String formatMessage = formatWithCaller(message);
        Log.e(tagFor(tag), formatMessage);
        if (level != 0 && level <= 4) {
            sendRemote(formatMessage);
        }
    }

    /**
     * Logs error.
     * @param message message
     */
    public static void error(final String message) {
        errorTagged(message, null);
    }

    /**
     * Logs error and associated throwable for given tag if specified.
     * @param message message
     * @param throwable Throwable
     * @param tag optional tag
     */
    public static void errorTaggedWithThrowable(
            final String message,
            final Throwable throwable,
            final String tag) {
        // The throwable goes only to logcat; the remote event carries just the formatted message.
        final String formatMessage = formatWithCaller(message);
        Log.e(tagFor(tag), formatMessage, throwable);
        if (level != 0 && level <= 4) {
            sendRemote(formatMessage);
        }
    }

    /**
     * Logs error and associated throwable.
     * @param message message
     * @param throwable Throwable
     */
    public static void errorWithThrowable(final String message, final Throwable throwable) {
        errorTaggedWithThrowable(message, throwable, null);
    }

    /**
     * Logs warn using specified tag.
     * @param message message
     * @param tag tag
     */
    public static void warnTagged(final String message, final String tag) {
        String s = formatWithCaller(message);
        Log.w(tagFor(tag), s);
        if (level != 0 && level <= 3) {
            sendRemote(message);
        }
    }

    /**
     * Logs warn.
     * @param message message
     */
    public static void warn(final String message) {
        warnTagged(message, null);
    }

    /**
     * Sets level for filtering events to send to the server.
     * @param _level level.
     */
    public static void setLevel(final int _level) {
       level = _level;
    }

    /**
     * Logs info using specified tag.
     * @param message message
     * @param tag tag
     */
    public static void infoTagged(final String message, final String tag) {
        final String formatMessage = formatWithCaller(message);
        Log.i(tagFor(tag), formatMessage);
        if (level != 0 && level <= 2) {
            sendRemote(formatMessage);
        }
    }

    /**
     * Logs info.
     * @param message message
     */
    public static void info(final String message) {
        infoTagged(message, null);
    }

    /**
     * Returns true in case stack trace element belongs to this logger. Returns false otherwise.
     * @param e stack trace element to check.
     * @return true or false
     */
    private static boolean isLoggerFrame(StackTraceElement e) {
        final String loggerClass = loggerClassName();
        return e.getClassName().equals(loggerClass);
    }

    /**
     * Returns the index of the first logger frame in the stack trace, or 0 if there is none.
     * @param elements stack trace elements
     * @return index of the first logger frame
     */
    private static int callerIndex(final StackTraceElement[] elements) {
        // This finds the first frame of this class. Frames before it belong to the stack-walking
        // machinery. It returns 0 when no frame matches.
        for (int i = 0; i < elements.length; i++) {
            if (isLoggerFrame(elements[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns stack trace element for the caller by skipping logger-related frames.
     * @param elements list of elements
     * @param callerIndex caller index
     * @return stack trace element for the caller
     */
    private static StackTraceElement findCallerElement(
            final StackTraceElement[] elements,
            final int callerIndex) {
        // The first frame at or after callerIndex that is not this class is the caller. This skips
        // nested calls such as error -> errorTagged.
        for (int i = callerIndex; i < elements.length; i++) {
            final StackTraceElement e = elements[i];
            if (!isLoggerFrame(e)) {
                return e;
            }
        }
        // If every frame from callerIndex onward belongs to this class, the top frame is used so a
        // non-null element is still returned.
        return elements[0];
    }

    /**
     * Just simply log.
     * @param message message.
     */
    private static void printDebug(final String message) {
        Log.i(GENERIC_APP_LOG_TAG, message);
    }

}
