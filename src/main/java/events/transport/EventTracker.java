/*
 * Sends tracked requests asynchronously. enqueue and track hand a request to a RequestDispatcher,
 * whose worker thread calls back deliver, which passes it to the inherited sendRequest. The
 * private constructor loads the persistent store and registers this tracker as the dispatcher's
 * receiver. The lifecycle and drop hooks do nothing.
 */
package events.transport;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.requests.ApiRequest;
import app.storage.PersistentStore;

public class EventTracker extends BaseEventTracker implements RequestDispatcher.Receiver {


    private final RequestDispatcher dispatcher = new RequestDispatcher();
    private final PersistentStore store = new PersistentStore("TR Event Requests Key");

    private EventTracker() {
        store.load();
        dispatcher.setListener(this);
    }

    public void enqueue(final ApiRequest apiRequest) {
        dispatcher.dispatch(apiRequest);

    }

    public void track(final ApiRequest apiRequest) {
        enqueue(apiRequest);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onEventSent(final ApiRequest event) {

    }

    @Override
    protected int getFlushIntervalMillis() {
        // One second, that is 1000 ms.
        return (int) TimeUnit.SECONDS.toMillis(1);
    }

    public void onEventDropped(final ApiRequest event) {
        // Intentionally left blank
    }

    @Override
    public void deliver(final ApiRequest request) {
        // Runs on the dispatcher's single worker thread, not the caller's.
        sendRequest(request);
    }

    public EventTracker(final Context context) {
        // Chaining to the private constructor loads the store and registers the listener before
        // the context is set.
        this();
        this.context = context;
    }
}
