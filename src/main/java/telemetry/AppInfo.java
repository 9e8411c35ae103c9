package telemetry;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** The "app" section of an event's contexts. */
class AppInfo implements JsonSerializable {
    private final String packageName;
    private String versionName;

    AppInfo(Options options) {
        packageName = options.context.getPackageName();
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo info = options.context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("package", packageName)
                .put("version", versionName);
    }
}
