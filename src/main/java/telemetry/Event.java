/*
 * Holds one log record (category, level, optional message and string data) and turns it into a
 * JSON object. Setters return this so calls chain, and toJson is final, so subclasses change only
 * the type string.
 */
package telemetry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements JsonSerializable {

    /**
     * Accumulated tags; addData merges into it with putAll, so a repeated key keeps the later
     * value.
     */
    private final Map<String, String> data = new HashMap<>();
    private final String category;
    private final Level level;
    private String message;

    public Event(String category, Level level) {
        this.category = category;
        this.level = level;
    }

    public Event addData(Map<String, String> data) {
        if (data != null) {
            this.data.putAll(data);
        }
        return this;
    }

    // Seconds since the epoch at creation time.
    private final long timestamp = System.currentTimeMillis() / 1000L;

    @Override
    public final JSONObject toJson() throws JSONException {
        // The "data" key is always present: it starts as JSON null and is replaced only when the
        // map has entries, while message and level are added only when set.
        JSONObject result = new JSONObject()
                .put("type", getType())
                .put("category", category)
                .put("timestamp", timestamp)
                .put("data", JSONObject.NULL);

        if (!TelemetryUtils.isEmpty(message)) {
            result.put("message", message);
        }

        if (!TelemetryUtils.isEmptyMap(this.data)) {
            result.put("data", TelemetryUtils.mapToJson(this.data));
        }


        if (this.level != null) {
            result.put("level", this.level.toString());
        }

        return result;
    }

    String getType() {
        return "default";
    }

    public Event setMessage(String message) {
        this.message = message;
        return this;
    }
}
