package navigation

import android.content.Context
import android.content.Intent

object LoginNavigator {
    /**
     * Opens the support screen (SupportActivity, named by class name because the dialogs that
     * offer it are shown from every screen); [newTask] starts it in a task of its own.
     */
    fun openLogin(context: Context, newTask: Boolean) {
        val intent = Intent().setClassName(context, "com.ixritec.common.gui.activities.SupportActivity")
        // Starting from a non-activity context without NEW_TASK makes startActivity throw, so such
        // callers pass true.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
