package telemetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One submission: level, message, the buffered events, the throwable's stack, the contexts and
 * tags.
 */
class ActionContext implements JsonSerializable {
    final Options options;
    private final Level level;
    private final ArrayList<Event> events;
    private final Message message;
    private final Throwable throwable;
    private final Map<String, String> tags = new HashMap<>();
    /**
     * Seconds since the epoch, taken when the submission is created rather than when it is sent.
     */
    private final long timestamp = System.currentTimeMillis() / 1000L;

    ActionContext(Options options, Level level, Queue<Event> events, Message message, Throwable throwable) {
        this.options = options;
        this.level = level;
        // A snapshot, so later logging does not change what is submitted.
        this.events = new ArrayList<>(events);
        this.message = message;
        this.throwable = throwable;
    }

    ActionContext addData(Map<String, String> data) {
        if (data != null) {
            // A key that is already present takes the later value; null data is ignored.
            tags.putAll(data);
        }
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject()
                .put("level", level.toString())
                .put("timestamp", timestamp)
                .put("message", message.toJson())
                .put("breadcrumbs", TelemetryUtils.toJsonArray(events))
                .put("contexts", new EventContexts(options).toJson());
        if (throwable != null) {
            // A throwable without a message leaves out "value", because JSONObject.put with null
            // removes the key.
            json.put("exception", new ExceptionInfo(throwable).toJson()
                    .put("type", throwable.getClass().getName())
                    .put("value", throwable.getMessage()));
        }
        // The "tags" key appears only when addData brought something.
        if (!tags.isEmpty()) {
            json.put("tags", TelemetryUtils.mapToJson(tags));
        }
        return json;
    }
}
