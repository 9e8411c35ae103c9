package updater

import android.app.Activity
import com.ixritec.common.gui.activities.LaunchActivity

/**
 * Handles a finished update: the launch flow runs again from the start, so the app picks up
 * the new state.
 */
object ReadyStateHandler {
    fun onReady(activity: Activity) {
        activity.startActivity(LaunchActivity.createMainMenuIntent(activity))
    }
}
