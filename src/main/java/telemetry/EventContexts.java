/*
 * Builds the context block of a report. Device, OS and app info are each built from the same
 * Options at construction and serialized under the "device", "os" and "app" keys, skipping any
 * that are null.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public class EventContexts implements JsonSerializable {

    private DeviceInfo device;
    private OsInfo os;
    private AppInfo app;

    public EventContexts(Options options) {
        device = new DeviceInfo(options);
        os = new OsInfo(options);
        app = new AppInfo(options);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject payload = new JSONObject();
        if (this.device != null) {
            payload.put("device", this.device.toJson());
        }
        if (this.os != null) {
            payload.put("os", this.os.toJson());
        }
        if (this.app != null) {
            payload.put("app", this.app.toJson());
        }

        return payload;
    }
}
