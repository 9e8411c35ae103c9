package io.privonor.protection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and reports it to the helper's listener and the pending
 * verification request.
 */
public class PhoneVerificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance the system creates reports to the same listener.
     */
    private static SmsRetrieverHelper.Listener listener;

    static void setListener(SmsRetrieverHelper.Listener listener) {
        PhoneVerificationBroadcastReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        // A missing status counts as ERROR, which is not a timeout, so it goes on to code
        // extraction.
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        String message = extras != null ? extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) : null;
        handleStatus(new AppInfo.SmsStatus(
                status != null ? status.getStatusCode() : CommonStatusCodes.ERROR, message));
    }

    static void handleStatus(AppInfo.SmsStatus status) {
        // A timeout is checked first, then a message without a code. Only a found code reaches the
        // pending request, and the helper's listener is not told of that case.
        if (status.isTimeout()) {
            if (listener != null) {
                listener.onSmsTimeout();
            }
        } else if (status.getCode() == null) {
            if (listener != null) {
                listener.onCannotExtractCode();
            }
        } else {
            AppInfo.deliver(status);
        }
    }
}
