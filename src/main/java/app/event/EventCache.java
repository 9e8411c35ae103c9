/*
 * Sends single events through the EventTracker given at construction, and keeps one pending crash
 * event under the "crash" key through DrawableUtils. A crash stored with cacheCrashEvent is later
 * sent and cleared by sendCachedCrashEvent. Each send wraps the event in a one-element
 * EventsRequest with its own new EventSendListener.
 */
package app.event;

import app.requests.EventsRequest;
import app.support.DrawableUtils;
import app.support.TrLogger;

import app.core.SdkContext;

import events.transport.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class EventCache {
    private final EventTracker sender;

    public EventCache(EventTracker sender) {
        this.sender = sender;
    }

    private Event loadCrashEvent() {
        return DrawableUtils.load("crash", Event.class);
    }

    public void enqueueEvent(Event event) {
        List<Event> cachedEvents = DrawableUtils.load("TR Event Requests Key", ArrayList.class);
        // Too many pending requests: drop them and report a cache clean instead
        if (cachedEvents != null && cachedEvents.size() > 20) {
            DrawableUtils.store("TR Event Requests Key", null);
            EventBuilder builder = new EventBuilder("clean_cache", SdkContext.getComponents().getContext());
            event = builder.build();
        }

        sendEvent(event);
    }

    public void cacheCrashEvent(Event event) {
        // A null event also passes this check, and storing it clears the cached crash.
        if (event == null || event.getEventType() == 0) {
            DrawableUtils.store("crash", event);
        } else {
            TrLogger.warn("Trying to cache a non crash event");
        }
    }

    public void sendCachedCrashEvent() {
        Event event = loadCrashEvent();
        if (event != null) {
            sendEvent(event);
            // Cleared once handed to sendEvent, so the next call does not send the same crash
            // again.
            DrawableUtils.store("crash", null);
        }
    }

    public void sendEvent(Event event) {
        List<Event> eventsList = new ArrayList<>();
        if (event != null) {
            event.getName();
            eventsList.add(event);

            EventsRequest requestMessage = new EventsRequest("Events", eventsList, new EventSendListener());
            sender.track(requestMessage);
        }

    }

}
