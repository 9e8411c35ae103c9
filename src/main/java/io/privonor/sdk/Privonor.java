package io.privonor.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Entry point of the Privonor offerwall SDK: initialisation, the offerwall screen and the check for
 * the SDK's own process (its screens run in the app's ":privonor" process).
 */
public final class Privonor {
    static final String PROCESS_SUFFIX = ":privonor";
    /** The offerwall screen; it is resolved through the manifest, so it exists only where declared. */
    static final String OFFERWALL_ACTIVITY = "io.privonor.sdk.OfferwallActivity";
    public static final String EXTRA_APP_KEY = "io.privonor.sdk.APP_KEY";
    public static final String EXTRA_USER_ID = "io.privonor.sdk.USER_ID";

    /**
     * volatile, and appKey and options are written before it, so a thread that reads true also
     * sees them.
     */
    private static volatile boolean initialized;
    private static String appKey;
    private static Options options = new Options();

    private Privonor() {
    }

    /**
     * An empty app key fails the initialisation; otherwise the SDK keeps the key and options and
     * reports success.
     */
    public static void init(Activity activity, String appKey, Options options,
                            PrivonorInitialisationListener listener) {
        // A key of only whitespace counts as empty. A failed init also clears an earlier success,
        // and the listener is always called, so it must not be null.
        if (appKey == null || appKey.trim().isEmpty()) {
            initialized = false;
            listener.onInitialisationError(new IllegalArgumentException("Privonor: appKey must not be empty"));
            return;
        }
        AppContextHolder.getInstance(activity);
        Privonor.appKey = appKey;
        Privonor.options = options != null ? options : new Options();
        initialized = true;
        listener.onInitialisationFinished();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * True once initialised and when the offerwall screen is declared in the app.
     */
    public static boolean canShowOfferwall(Context context) {
        // resolveActivity gives null when no such activity is declared, so this stays false then.
        return initialized
                && context.getPackageManager().resolveActivity(offerwallIntent(context), 0) != null;
    }

    /**
     * Throws IllegalStateException before {@link #init}.
     */
    public static Intent getOfferwallIntent(Activity activity) {
        if (!initialized) {
            throw new IllegalStateException("Privonor: init has not completed");
        }
        // The user id is null unless it was set in the options.
        return offerwallIntent(activity)
                .putExtra(EXTRA_APP_KEY, appKey)
                .putExtra(EXTRA_USER_ID, options.getUserId());
    }

    private static Intent offerwallIntent(Context context) {
        return new Intent().setClassName(context.getPackageName(), OFFERWALL_ACTIVITY);
    }

    /**
     * Whether the current process is the SDK's own one.
     */
    public static boolean isPrivonorProcess() {
        // Application.getProcessName exists from API 28 (P); older versions read
        // /proc/self/cmdline instead.
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Application.getProcessName() : readProcessName();
        return name != null && name.endsWith(PROCESS_SUFFIX);
    }

    private static String readProcessName() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // Reads at most 256 bytes, stopping at end of file. cmdline holds the process name
            // followed by a NUL and the arguments, so the name is cut at the first NUL.
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            // An unreadable file gives null, which counts as not being the SDK's process.
            return new String(buffer, 0, end, "UTF-8");
        } catch (IOException e) {
            Logger.error("Privonor", e);
            return null;
        }
    }

    public static final class Options {
        private String userId;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getUserId() {
            return userId;
        }
    }
}
