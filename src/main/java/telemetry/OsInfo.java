package telemetry;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The "os" section of an event's contexts. */
class OsInfo implements JsonSerializable {
    OsInfo(Options options) {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Read from the running device's Build fields at each serialization.
        return new JSONObject()
                .put("name", "Android")
                .put("version", Build.VERSION.RELEASE)
                .put("api_level", Build.VERSION.SDK_INT);
    }
}
