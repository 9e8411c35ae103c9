/*
 * Wraps a batch of events as a request to the events endpoint: each Event becomes a map at
 * construction, and that list is attached as the events parameter just before sending.
 */
package app.requests;

import app.event.Event;
import events.transport.ResponseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EventsRequest extends ApiRequest {
    // Unique per instance so that two batches with the same content are not equal.
    private final String batchId;
    private final List<Map<String,Object>> eventPayloads;

    public EventsRequest(final String name, final List<Event> events,
                         final ResponseListener responseListener) {
        super(name, "events", responseListener);
        eventPayloads = new ArrayList<>();
        for (Event event : events) {
            eventPayloads.add(event.toMap());
        }
        batchId = UUID.randomUUID().toString();
        initialize();
    }

    @Override
    public void beforeSend() {
        addParam("events", eventPayloads);
    }

    @Override
    public boolean equals(final Object o) {
        // Because of short-circuit evaluation, the cast runs only after super.equals returns true;
        // two requests are equal only if their random batch ids also match.
        return super.equals(o) && this.batchId.equals(((EventsRequest) o).batchId);
    }
}
