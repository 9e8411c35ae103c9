/*
 * Base event carrying a name, a numeric type derived from that name and an optional message, made
 * serializable so it can be stored and reloaded. Subclasses call fillMap with their own map to get
 * the shared fields before adding theirs, while toMap alone builds a fresh map. Equality compares
 * class, type and message, and the hash also mixes in the name.
 */
package app.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class Event implements Serializable {
    protected int eventType;
    protected final String name;
    protected String message;

    Event(String name) {
        this.name = name;
        this.resolveType();
    }

    protected void setMessage(String message) {
        this.message = message;
    }

    public int getEventType() {
        return this.eventType;
    }

    /**
     * Maps "crash" to 0, "web_failed_load" to 5 and every other name, such as "log", to 1; a null
     * name makes the String switch throw a NullPointerException.
     */
    protected void resolveType() {
        switch (this.name) {
            case "crash":
                this.eventType = 0;
                break;
            case "web_failed_load":
                this.eventType = 5;
                break;
            default:
                this.eventType = 1;
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Event event = (Event) o;
            if (this.eventType != event.eventType) {
                return false;
            } else {
                return this.message != null ? this.message.equals(event.message) : event.message == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = this.eventType;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        return 31 * result + (this.message != null ? this.message.hashCode() : 0);
    }

    public String getName() {
        return this.name;
    }

    public Map<String, Object> toMap() {
        return this.fillMap(null);
    }

    protected Map<String, Object> fillMap(Map<String, Object> result) {
        if (result == null) {
            result = new HashMap<>();
        }

        result.put("event_type", this.eventType);
        result.put("event_name", this.name);
        // A null or empty message is left out, so the map then has no "message" key at all.
        if(message != null && message.length() > 0) {
            result.put("message", this.message);
        }
        return result;
    }
}
