package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ixritec.common.gui.activities.LaunchActivity

object ActivityLauncher {
    fun start(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }

    /** Opens [url] in the app that handles it; throws when no app does. */
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Replaces the activity's task with the launch screen, which goes on with the start. */
    fun removeJobs(activity: Activity) {
        // CLEAR_TASK works only with NEW_TASK; together they finish every activity of the task
        // before LaunchActivity starts.
        activity.startActivity(Intent(activity, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
