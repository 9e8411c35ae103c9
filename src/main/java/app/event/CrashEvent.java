/*
 * Crash event that snapshots device and environment details when constructed and adds them to the
 * base event's map. The constructor reads the OS version, orientation, density, connection type,
 * device name and carrier from the given Context, so toMap reports the state at creation time
 * rather than at send time.
 */
package app.event;

import app.support.ClickableSpanMarker;
import app.support.DeviceInfo;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class CrashEvent extends Event {
    private final String platform = "android";
    private final String sdkVersion = "2.5.10";
    private final int osVersion;
    private final String orientation;
    private final String density;
    private final String connectionType;
    private final String deviceName;
    private final String carrier;
    private final String appId;

    CrashEvent(String name, String appId, Context context) {
        super(name);
        this.osVersion = Build.VERSION.SDK_INT;
        this.orientation = DeviceInfo.orientationName(context);
        this.density = DeviceInfo.densityBucket(context);
        this.connectionType = ClickableSpanMarker.connectionType(context);
        this.deviceName = DeviceInfo.deviceName();
        this.carrier = ClickableSpanMarker.carrierName(context);
        this.appId = appId;
        // Repeats the type lookup already run by the Event constructor; with the name "crash" it
        // yields type 0.
        this.resolveType();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        super.fillMap(map);
        map.put("platform", this.platform);
        map.put("sdk_version", this.sdkVersion);
        map.put("os_version", this.osVersion);
        map.put("orientation", this.orientation);
        map.put("density", this.density);
        map.put("connection_type", this.connectionType);
        map.put("device_name", this.deviceName);
        map.put("carrier", this.carrier);
        map.put("app_id", this.appId);
        // Unlike the base "message" entry, "content" is put even when the message is null or
        // empty.
        map.put("content", this.message);
        return map;
    }
}
