package io.privonor.protection;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SMS verification request: the verification SMS (carrying the app hash) comes from the
 * Privonor backend and is read back through the SMS Retriever broadcast, which
 * PhoneVerificationBroadcastReceiver hands to the pending request's listener.
 */
public final class AppInfo {
    private static ResultListener pendingListener;
    private static String pendingPhone;

    private AppInfo() {
    }

    /**
     * A new call replaces the pending phone and listener; only the latest request is answered.
     */
    static synchronized void requestSmsVerification(Context context, String phone, String appHash,
                                                    ResultListener listener) {
        pendingPhone = phone;
        pendingListener = listener;
    }

    /** Hands a received status to the listener of the pending request, if any. */
    static synchronized boolean deliver(SmsStatus status) {
        // false tells the caller that no request was waiting. The listener stays set after a
        // delivery, so a later status reaches it too.
        if (pendingListener == null) {
            return false;
        }
        // Called under the class lock, so the listener runs while holding it.
        pendingListener.onResult(pendingPhone, status);
        return true;
    }

    public interface ResultListener {
        void onResult(String phone, SmsStatus status);
    }

    /** Status code and message of one SMS Retriever broadcast. */
    public static final class SmsStatus {
        /**
         * The word boundaries keep digits inside a longer run from matching. "Code 123456" gives
         * "123456", while a run of 9 digits gives nothing.
         */
        private static final Pattern CODE = Pattern.compile("\\b(\\d{4,8})\\b");

        public final int statusCode;
        public final String message;

        public SmsStatus(int statusCode, String message) {
            this.statusCode = statusCode;
            this.message = message;
        }

        public boolean isTimeout() {
            return statusCode == CommonStatusCodes.TIMEOUT;
        }

        /** The first run of 4 to 8 digits in the message, or null. */
        public String getCode() {
            if (message == null) {
                return null;
            }
            Matcher matcher = CODE.matcher(message);
            return matcher.find() ? matcher.group(1) : null;
        }
    }
}
