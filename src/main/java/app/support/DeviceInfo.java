package app.support;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.tapr.R;

/**
 * This service is used for retrieving the device information.
 */
public final class DeviceInfo {

    /**
     * Get the screen orientation of the device.
     * @param context the context
     * @return a localized orientation name, or an empty string if context is null
     */
    public static String orientationName(Context context) {
        // A null context yields an empty string rather than a localized name.
        if (context == null) {
            return "";
        }
        // Any value other than landscape or portrait falls to the localized "unknown" string.
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return context.getResources().getString(R.string.orientation_landscape);
            case Configuration.ORIENTATION_PORTRAIT:
                return context.getResources().getString(R.string.orientation_portrait);
            default:
                return context.getString(R.string.unknown);
        }
    }

    /**
     * Get the screen size of the device.
     * @return a string describing screen size in height x width format
     */
    public static String screenSize() {
        // The system resources give the physical display in pixels, height first, for example
        // "1920 x 1080".
        return Resources.getSystem().getDisplayMetrics().heightPixels
                +
                " x "
                +
                Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Get the screen density of the device.
     * @param context the context
     * @return a descriptive string of the display density
     */
    public static String densityBucket(Context context) {
        if (context == null) {
            return "";
        }
        // Buckets are checked from the highest down, so each returns at its lower bound. A density
        // of 2.625 gives "xhdpi", and anything below 1.0 gives "ldpi".
        final float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0F) {
            return "xxxhdpi";
        }
        if (density >= 3.0F) {
            return "xxhdpi";
        }
        if (density >= 2.0F) {
            return "xhdpi";
        }
        if (density >= 1.5F) {
            return "hdpi";
        }
        if (density >= 1.0F) {
            return "mdpi";
        }
        return "ldpi";
    }

    /**
     * Get the device type of the current device.
     * @return the device type as a string ie. "Samsung Galaxy S7 Active"
     */
    public static String deviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // The case-sensitive prefix check avoids repeating the manufacturer when the model already
        // includes it. "samsung" with "SM-G930" gives "Samsung SM-G930".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Provide uppercase of the first lettter.
     * @param str string to capitalize
     * @return string with the first letter capitalized, or an empty string for null or empty input
     */
    private static String capitalize(final String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        final char first = str.charAt(0);
        // Only the first character changes; the rest of the string is returned as is.
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

}
