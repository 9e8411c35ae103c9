package io.privonor.protection;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Helps you to get a user phone number and request a SMS verification code.
 *
 * <p>Helper in two steps:
 * 1. getting a phone number: {@link #startHintPicker(Activity, GoogleApiClient)}.
 * 1.1 Accepting the result: {@link #onActivityResult(Activity, int, int, Intent)}.
 * 2. receiving SMS code: {@link #requestSmsCode(Context, String)}.</p>
 */
public class SmsRetrieverHelper {
    /**
     * Request code that onActivityResult uses to recognise results from the hint picker.
     */
    private static final int PICK_PHONE_NUMBER = 32276;

    private String appHash;
    Listener callback;

    private GoogleApiClient hintCallback;
    private io.privonor.protection.PhoneVerificationBroadcastReceiver smsReceiver;

    private AppInfo.ResultListener resultListener;
    private boolean connecting;
    private Task<Void> retrieverTask;

    /**
     * Main and only constructor. Creates a SMS retriever helper.
     *
     * @param appHash  app hash used for the SMS verification
     * @param callback callback for receiving required events.
     */
    public SmsRetrieverHelper (String appHash, Listener callback) {
        this.appHash = appHash;
        this.callback = callback;
        // The receiver keeps the listener statically, so a newer helper replaces the listener set
        // by an older one.
        PhoneVerificationBroadcastReceiver.setListener(callback);
    }

    /**
     * Unregisters the SMS receiver registered by {@link #registerReceiver(Activity)}.
     */
    public void unregisterReceiver(Activity activity) {
        if (smsReceiver != null) {
            activity.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Sets the app hash.
     *
     * @param appHash app hash used for the SMS verification
     */
    public void setAppHash(String appHash) {
        this.appHash = appHash;
    }

    /**
     * Sets the listener that is passed on when the SMS code is requested.
     *
     * @param resultListener listener for the SMS verification result
     */
    public void setResultListener(AppInfo.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Starts the SMS retriever task if none is running and requests the SMS code
     * for the given phone number.
     *
     * @param context     app context
     * @param phoneNumber provided by user
     */
    public void requestSmsCode(final Context context, String phoneNumber) {
        // A new retriever task is started only when there is none or the current one has reached
        // one of the three checked states. Otherwise the running task is reused, so repeated
        // requests do not stack listeners.
        if (retrieverTask == null || retrieverTask.isComplete() ||
                retrieverTask.isSuccessful() || retrieverTask.isCanceled()) {
            // Success and failure listeners are attached right after the task is created, so each
            // task has exactly one pair of listeners.
            retrieverTask = SmsRetriever.getClient(context).startSmsRetriever();
            retrieverTask.addOnSuccessListener(new SmsRetrieverSuccessListener(this));
            retrieverTask.addOnFailureListener(new SmsRetrieverFailureListener(this));
        }

        // The verification request is sent on every call, even when an existing retriever task was
        // reused.
        AppInfo.requestSmsVerification(context, phoneNumber, appHash, resultListener);
    }

    /**
     * Starts the phone number hint picker.
     * Pass the result to {@link #onActivityResult(Activity, int, int, Intent)}
     *
     * @param activity activity that starts the hint picker and receives the result
     * @param callback the connected client used for the hint picker
     */
    public void startHintPicker(Activity activity, GoogleApiClient callback)
            throws ServerInfo {
        // Checked before anything else, so a missing hash fails fast instead of starting a picker
        // whose result cannot be verified.
        if (appHash == null) {
            throw new ServerInfo("appHash must not be null");
        }

        // Kept so that requestPhoneHint reuses this client on later calls instead of building a
        // new one.
        hintCallback = callback;
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(callback, hintRequest);
        try {
            // The result comes back through the activity's onActivityResult with PICK_PHONE_NUMBER
            // as the request code.
            activity.startIntentSenderForResult(intent.getIntentSender(), PICK_PHONE_NUMBER, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            throw new ServerInfo("Could not show hint picker", e);
        }
    }

    /**
     * Creates and connects a client if none exists and starts the hint picker
     * once connected; otherwise starts the hint picker right away.
     * Pass the result to {@link #onActivityResult(Activity, int, int, Intent)}
     *
     * @param fragment the activity that manages the client
     */
    public void requestPhoneHint(final FragmentActivity fragment)
            throws ServerInfo {
        if (appHash == null) {
            throw new ServerInfo("appHash must not be null");
        }

        // The first call only builds and connects the client; the picker then starts from the
        // connected callback. Later calls start the picker directly.
        if (hintCallback == null) {
            hintCallback = new GoogleApiClient.Builder(fragment)
                    .enableAutoManage(fragment, new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            // Clearing the flag lets the next successful connection start the
                            // picker again.
                            connecting = false;
                            if (callback != null) {
                                callback.onError(new ServerInfo("GoogleApiClient: connection failed (" +
                                        connectionResult.getErrorCode() + ")"));
                            }
                        }
                    })
                    .addApi((Api) Auth.CREDENTIALS_API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnectionSuspended(int i) {
                            connecting = false;
                            if (callback != null) {
                                callback.onError(new ServerInfo("GoogleApiClient: connection suspended (" + i + ")"));
                            }
                        }

                        @Override
                        public void onConnected(Bundle bundle) {
                            try {
                                // Guards against starting the picker twice if the connected
                                // callback fires more than once.
                                if (!connecting) {
                                    startHintPicker(fragment, hintCallback);
                                    connecting = true;
                                }
                            } catch (ServerInfo ignored) {
                                if (callback != null) {
                                    callback.onException(ignored);
                                }
                            }
                        }
                    })
                    .build();
        } else {
            startHintPicker(fragment, hintCallback);
        }
    }

    /**
     * Passes the given status to the SMS receiver, e.g. when incoming messages
     * are received by a custom broadcast receiver.
     *
     * @param status the received status
     */
    public void deliverResult(AppInfo.SmsStatus status) {
        io.privonor.protection.PhoneVerificationBroadcastReceiver.handleStatus(status);
    }

    /**
     * Registers the SMS receiver for the {@code SMS_RETRIEVED} broadcast.
     */
    public void registerReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // A new receiver replaces the stored one. Calling this twice without unregisterReceiver
        // leaves the first receiver registered and no longer reachable here.
        smsReceiver = new PhoneVerificationBroadcastReceiver();
        activity.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Call this method from {@link Activity#onActivityResult(int, int, Intent)} to process
     * the result of the hint picker.
     *
     * @see #startHintPicker(Activity, GoogleApiClient)
     * @see #requestPhoneHint(FragmentActivity)
     */
    public void onActivityResult(final Activity activity, final int requestCode,
                                 final int resultCode, final Intent data) {
        // Results with other request codes are ignored, so this can be called for every activity
        // result.
        if (requestCode == PICK_PHONE_NUMBER) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the intent is expected to carry a credential. A null data or
                // credential here would throw.
                final Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                requestSmsCode(activity, credential.getId());

            } else if (resultCode == 1001) {
                if (callback != null) {
                    callback.onRequestHintOtherAccount();
                }

            } else if (resultCode == 1002) {
                if (callback != null) {
                    callback.onRequestHintNotAvailable();
                }
            }
        }
    }

    public interface Listener {

        /**
         * Called when an error occurs.
         *
         * @param e the exception
         */
        void onError(Exception e);

        /**
         * If the result of the phone hint request is 1001 (other account).
         */
        void onRequestHintOtherAccount();

        /**
         * If the result of the phone hint request is 1002 (no hints available).
         */
        void onRequestHintNotAvailable();

        /**
         * If the SMS was not received in time.
         */
        void onSmsTimeout();

        /**
         * If the hint picker could not be started after the connection was established.
         *
         * @param e the exception
         */
        void onException(Exception e);

        /**
         * If no code could be extracted from the received message.
         */
        void onCannotExtractCode();
    }
}
