package app.blackmarket.ui

import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ui.createDialog
import gift.freecards.apex.R

/**
 * Asks the user to open the address a session needs; its button starts the given intent, when
 * there is one. The dialog can't be cancelled, so only the button or dismiss() closes it.
 */
class CustomTabLauncher(
    private val activity: AppCompatActivity,
    private val intent: Intent?,
    private val dismissListener: (() -> Unit)?
) {
    private var dialog: AlertDialog? = null

    fun show(): CustomTabLauncher {
        dialog = activity.createDialog {
            setMessageResId(R.string.session_required_message)
            setCancelable(false)
            setPositiveButton(R.string.session_required_open) {
                intent?.let { activity.startActivity(it) }
            }
            setOnDismissListener { dismissListener?.invoke() }
        }.show()
        return this
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.dismiss()
    }
}
