package session

import android.app.Activity
import android.content.Intent
import com.ixritec.common.gui.activities.LaunchActivity

object LogoutHelper {
    /** Replaces the app's screens with the launch flow in logout mode, which ends at sign-in. */
    fun logout(activity: Activity) {
        val intent = LaunchActivity.createLogoutIntent(activity, LaunchActivity::class.java)
        // NEW_TASK with CLEAR_TASK finishes every screen of the task, so Back cannot return to a
        // signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
