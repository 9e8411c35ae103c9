/*
 * Collects string-valued tags: values are stored via toString, null values as the text "null", and
 * entries with empty keys are dropped.
 */
package telemetry;

import java.util.HashMap;
import java.util.Map;

public class ExtraData {

    private final Map<String, String> data = new HashMap<>();


    public ExtraData() {
    }

    public ExtraData put(String key, Object value) {

        if (!TelemetryUtils.isEmpty(key)) {
            data.put(key, value != null ? value.toString() : "null");
        }
        return this;
    }

    Map<String, String> toMap() {
        // Returns a copy, so callers cannot change this object's tags through it.
        return new HashMap<>(data);
    }


    public ExtraData merge(ExtraData other) {
        if (other != null && other.data != null) {
            // Goes through put, so keys in other overwrite matching keys here.
            for (Map.Entry<String, String> entry : other.data.entrySet()) {
                this.put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }


    public ExtraData(ExtraData data) {
        this.data.putAll(data.data);
    }

    public ExtraData(Map<String, Object> initial) {
        if (initial != null) {
            for (Map.Entry<String, Object> entry : initial.entrySet()) {
                this.put(entry.getKey(), entry.getValue());
            }
        }
    }

}
