package app.ads.report;

import AdUnit.BindingInflater;

import app.ads.api.InterstitialLoader;
import app.ads.api.ResponseCallback;

import app.requests.EventModels.ApiRequest;
import app.requests.EventModels.SurveyUrlRecord;

import app.support.Logger.TrLogger;

public class InterstitialReporter {

    /**
     * The tag is taken from AppOffersReporter, so log lines from both reporters share its name.
     */
    private static final String TAG = AppOffersReporter.class.getSimpleName();

    private final InterstitialLoader loader;

    public InterstitialReporter(InterstitialLoader loader) {
        this.loader = loader;
    }

    /**
     * A null record is ignored without any call to the loader.
     */
    public void loadInterstitial(SurveyUrlRecord record) {
        if (record == null) {
            return;
        }
        // The anonymous callback captures the record, which is used in both log messages.
        loader.load(record, new ResponseCallback<BindingInflater>() {
            @Override
            public void onError(ApiRequest request, Throwable error) {
                TrLogger.errorTagged(TAG, String.format("%s %s",
                        record.getErrorCode(), error.getLocalizedMessage()));
            }

            @Override
            public void onSuccess(ApiRequest request, BindingInflater result) {
                // No separator is inserted before the error code.
                TrLogger.debugTagged(TAG, "Interstitial event impression" + record
                        .getErrorCode());
            }
        });
    }
}
