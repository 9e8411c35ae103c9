package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** The message of a submitted event. */
class Message implements JsonSerializable {
    private final String text;

    Message(String text) {
        this.text = text;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Serialized as {"formatted": text}; a null text leaves the key out.
        return new JSONObject().put("formatted", text);
    }
}
