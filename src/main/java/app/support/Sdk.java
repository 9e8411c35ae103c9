package app.support;

import android.os.Build;

public class Sdk {
    static final int ANDROID_MARSHMALLOW_API_23 = 23;

    public static boolean isAtLeastMarshmallow() {
        // Devices on API level 23 itself count as at least Marshmallow.
        return sdkInt() >= ANDROID_MARSHMALLOW_API_23;
    }

    /**
     * @return true if the device runs an API level above 26
     */
    public static boolean isAboveOreo() {
        // The comparison is strict, so API level 26 returns false and 27 or higher returns true.
        return Build.VERSION.SDK_INT > 26; // O
    }

    public static int sdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
