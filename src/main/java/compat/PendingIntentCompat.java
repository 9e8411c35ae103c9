/*
 * Flag value for building PendingIntents, chosen once at class initialization from the running API
 * level.
 */
package compat;

import android.os.Build;

public final class PendingIntentCompat
{
	/**
	 * On API 23 and later this is 0x04000000, the bit the platform defines as
	 * PendingIntent.FLAG_IMMUTABLE. Below that it is 0, so OR-ing it into a flags word leaves the
	 * flags unchanged on older devices.
	 */
	public static final int FLAG_IMMUTABLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 0x0400_0000 : 0;
}
