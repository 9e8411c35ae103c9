package util

import android.content.Context

/** The drawer menu is laid out in two columns only where the screen is wide enough for both. */
fun isNavGridSupported(context: Context): Boolean = context.resources.configuration.screenWidthDp >= 320
