package updater

import android.app.Activity
import android.content.Intent

/**
 * Handles a finished update: the app starts again from its launcher activity in a new task, so
 * the whole start runs with the new state.
 */
object ReadyStateHandler {
    fun onReady(activity: Activity) {
        // Without a launcher intent nothing restarts.
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // Clears the existing task, so no old activity stays behind.
        activity.startActivity(Intent.makeRestartActivityTask(launch.component))
    }
}
