/*
 * Builds and shows dialogs through the createDialog builder: a congratulations dialog with a
 * button that opens the app rating link, and an attention dialog with only an OK button. Both
 * return the dialog already shown, so callers can keep it to dismiss it later, and the Fragment
 * extension takes its context from the fragment.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.createDialog
import gift.freecards.apex.R
import appconfig.AppConfigHolder as AppSettings
import util.openAppRating

fun createRateAppDialog(
    context: Context,
    message: String?,
    onOk: (() -> Unit)? = null
): AlertDialog {
    return context.createDialog {
        setTitleResId(R.string.main_event_congratulations_title)

        // A null message shows only the title and buttons.
        message?.let {
            setMessage(it)
        }

        setOkButton {
            onOk?.invoke()
        }

        // Second button sends the user to rate the app
        setNegativeButton(R.string.main_event_rate_app_message) {
            openAppRating(context, AppSettings.rateAppLink())
        }
    }.show()
}

fun createAlertDialog(
    context: Context,
    message: String?,
    onOk: (() -> Unit)? = null
): AlertDialog {
    return context.createDialog {
        setTitleResId(R.string.main_event_attention_title)

        message?.let {
            setMessage(it)
        }

        setOkButton {
            onOk?.invoke()
        }
    }.show()
}

fun Fragment.showAlertDialog(
    message: String?,
    onOk: (() -> Unit)? = null
): AlertDialog {
    // requireContext throws if the fragment is not attached, so call this only while the fragment
    // is attached.
    return createAlertDialog(requireContext(), message, onOk)
}
