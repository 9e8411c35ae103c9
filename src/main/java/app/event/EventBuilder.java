/*
 * Builds an Event from a name plus an optional message or stack trace, choosing the concrete class
 * by name. "clean_cache", "fail_send_event" and "log" become AppInfo events filled with the app
 * key and user id from SdkContext, and "crash" becomes a CrashEvent with the app id and the
 * builder's Context. Any other name, including "web_failed_load", makes build return null, so
 * callers must handle a null result.
 */
package app.event;

import app.support.TrLogger;

import app.core.SdkContext;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class EventBuilder {

    private final String eventName;
    private String message;
    private final Context context;

    public EventBuilder(String eventName) {
        this.eventName = eventName;
        // Relies on SdkContext.getComponents() already returning a non-null value.
        this.context = SdkContext.getComponents().getContext();
    }

    public EventBuilder(String eventName, Context context) {
        this.eventName = eventName;
        this.context = context;
    }

    public EventBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public EventBuilder setStackTrace(Throwable ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        // Replaces any earlier message; whichever of setMessage or setStackTrace runs last wins.
        this.message = sw.toString();
        return this;
    }

    public Event build() {
        Event event = null;
        switch (eventName) {
            case "clean_cache":
            case "fail_send_event":
            case "log":
                event = new AppInfo(eventName, SdkContext.getComponents().getAppKey(), SdkContext.getComponents().getUserId(), 0, 0);
                break;
            case "crash":
                event = new CrashEvent(eventName, SdkContext.getComponents().getAppId(), context);
                break;
            case "web_failed_load":
                // No event is built for failed web loads
                break;
            default:
                TrLogger.error("Unknown event type!");
        }
        if (event != null && message != null && message.length() > 0) {
            event.setMessage(message);
        }
        return event;
    }

}
