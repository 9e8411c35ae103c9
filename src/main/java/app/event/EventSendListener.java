/*
 * Response listener for event requests that counts failures and, from the third one on, reports
 * them as a "fail_send_event" request of its own. A success clears the "events_cache_key" entry
 * and resets the count.
 */
package app.event;

import app.requests.ApiRequest;
import app.requests.EventsRequest;
import app.core.SdkContext;
import app.support.DrawableUtils;

import events.transport.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventSendListener implements ResponseListener {
    /**
     * Kept per instance, and EventCache creates a new listener for each request, so counts are not
     * shared between requests.
     */
    private int failureCount = 0;

    @Override
    public void onFailure(ApiRequest request, Throwable exception) {
        this.handleFailure();
    }

    public void resetCache() {
        DrawableUtils.store("events_cache_key", null);
        this.failureCount = 0;
    }

    @Override
    public void onSuccess(ApiRequest request, JSONObject object) {
        resetCache();
        (SdkContext.getComponents()).eventModule.eventTracking.getTracker().onEventDropped(request);
    }

    public void handleFailure() {
        this.failureCount++;

        // After repeated failures, report the failure itself as an event
        if (this.failureCount >= 3) {
            Event event = new EventBuilder("fail_send_event", SdkContext.getComponents().getContext()).build();
            List<Event> events = new ArrayList<>();
            events.add(event);
            // Passing this listener means failures of the report itself keep raising the count, so
            // the third failure and every later one each send another report.
            EventsRequest request = new EventsRequest("Events", events, this);
            (SdkContext.getComponents()).eventModule.eventTracking.getTracker().track(request);
        }
    }
}
