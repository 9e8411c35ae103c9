package telemetry;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The "device" section of an event's contexts. */
class DeviceInfo implements JsonSerializable {
    DeviceInfo(Options options) {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The values come from Build constants, so they are the same for every event on a device.
        return new JSONObject()
                .put("manufacturer", Build.MANUFACTURER)
                .put("model", Build.MODEL)
                .put("brand", Build.BRAND);
    }
}
