/*
 * Hands a SurveyUrlRecord to the injected InterstitialLoader and logs the outcome. A null record
 * is ignored. The callback logs the record's error code with the failure's localized message as an
 * error, or a debug impression line on success, and never reads the BindingInflater result.
 */
package app.ads.report;

import AdUnit.BindingInflater;

import app.ads.api.InterstitialLoader;
import app.ads.api.ResponseCallback;

import app.requests.ApiRequest;
import app.requests.SurveyUrlRecord;

import app.support.TrLogger;

public class InterstitialReporter {

    /**
     * The tag is the simple class name of AppOffersReporter.
     */
    private static final String TAG = AppOffersReporter.class.getSimpleName();

    private final InterstitialLoader loader;

    public InterstitialReporter(InterstitialLoader loader) {
        this.loader = loader;
    }

    public void loadInterstitial(SurveyUrlRecord record) {
        if (record == null) {
            return;
        }
        loader.load(record, new ResponseCallback<BindingInflater>() {
            @Override
            public void onError(ApiRequest request, Throwable error) {
                TrLogger.errorTagged(String.format("%s %s",
                        record.getErrorCode(), error.getLocalizedMessage()), TAG);
            }

            @Override
            public void onSuccess(ApiRequest request, BindingInflater result) {
                TrLogger.debugTagged("Interstitial event impression" + record
                        .getErrorCode(), TAG);
            }
        });
    }
}
