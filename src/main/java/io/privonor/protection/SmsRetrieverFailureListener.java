package io.privonor.protection;

import com.google.android.gms.tasks.OnFailureListener;

/** Reports a failed start of the SMS Retriever to the helper's listener. */
final class SmsRetrieverFailureListener implements OnFailureListener {
    private final SmsRetrieverHelper helper;

    SmsRetrieverFailureListener(SmsRetrieverHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Exception e) {
        // The callback is read when the failure comes; if it is null, the error is dropped.
        if (helper.callback != null) {
            helper.callback.onError(e);
        }
    }
}
