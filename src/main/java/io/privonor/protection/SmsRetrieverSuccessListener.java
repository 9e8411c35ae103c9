package io.privonor.protection;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** The SMS Retriever has started and waits for the verification SMS. */
final class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {
    private final SmsRetrieverHelper helper;

    SmsRetrieverSuccessListener(SmsRetrieverHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(Void unused) {
        // Only logs this; the SMS itself comes later through the receiver's broadcast.
        Log.d("PrivonorProtection", "SMS retriever started");
    }
}
