package AdUnit;

import org.json.JSONObject;

/** The API's answer to a reported survey URL. */
public class BindingInflater {
    private final JSONObject json;

    public BindingInflater(JSONObject json) {
        // The reference is kept, not copied, so later changes to the object show through getJson.
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
