/*
 * Contract for types that render themselves as an org.json JSONObject.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson() throws JSONException;
}
