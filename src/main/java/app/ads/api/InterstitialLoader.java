package app.ads.api;

import org.json.JSONObject;

import AdUnit.BindingInflater;
import app.requests.ApiRequest;
import app.requests.CampaignSurveyRequest;
import app.requests.SurveyUrlRecord;
import events.transport.EventTracker;
import events.transport.ResponseListener;

/** Reports a survey URL record to the API as a campaign survey URL request. */
public class InterstitialLoader {
    private final EventTracker tracker;

    public InterstitialLoader(EventTracker tracker) {
        this.tracker = tracker;
    }

    public void load(SurveyUrlRecord record, final ResponseCallback<BindingInflater> callback) {
        CampaignSurveyRequest request = new CampaignSurveyRequest(record.getCpIdentifier(),
                record.getSurveyUrl(), record.getErrorCode(), record.getErrorMessage());
        request.setResponseListener(new ResponseListener() {
            @Override
            public void onFailure(ApiRequest event, Throwable cause) {
                callback.onError(event, cause);
            }

            @Override
            public void onSuccess(ApiRequest event, JSONObject responseJson) {
                callback.onSuccess(event, new BindingInflater(responseJson));
            }
        });
        tracker.track(request);
    }
}
