package app.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Utility class to create PendingIntents with appropriate flags.
 */
public final class PendingIntentFlags {

    public static final int mutableFlag;

    static {
        int flag = 0;
        // On API 31 and later, mutability must be stated explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
            // preview builds with a single-letter codename from S on count as S
            flag = PendingIntent.FLAG_MUTABLE;
        }
        mutableFlag = flag;
    }

    /**
     * The request code is always 0 and nextVal is unused, so intents that match share one
     * PendingIntent. The mutableFlag parameter shadows the static field.
     */
    public static PendingIntent createBroadcast(Context context, int nextVal, Intent intent, int mutableFlag) {
        return PendingIntent.getBroadcast(context, 0, intent, mutableFlag);
    }
}
