package helpers

import android.app.Activity
import android.content.DialogInterface
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ColorUtils.openUrl
import app.ui.createDialog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import gift.freecards.apex.R
import navigation.LoginNavigator
import session.LogoutHelper

/** The help, error and picture steps of the sign-in screen, and signing out from a screen. */
object AuthHelper {
    /** Opens the support screen. */
    fun showHelp(activity: Activity) {
        LoginNavigator.openLogin(activity, false)
    }

    /** Tells that sign-in could not reach Google; [onDismiss] runs when the alert closes. */
    fun showErrorDialog(activity: Activity, errorCode: Int, requestCode: Int, onDismiss: (DialogInterface) -> Unit) {
        activity.createDialog {
            setTitleResId(R.string.auth_error_title)
            // The error code follows the message in parentheses, e.g. "... (7)".
            setMessage(activity.getString(R.string.auth_error_google_message) + " ($errorCode)")
            // OK only dismisses the alert; onDismiss runs for that close just as for any other
            // close.
            setOkButton { it.dismiss() }
            setOnDismissListener(onDismiss)
        }.show()
    }

    /** Shows the picture at [url]; [onLoaded] runs once it has loaded or failed. */
    fun loadImage(imageView: ImageView, url: String, onLoaded: () -> Unit) {
        // Both outcomes call onLoaded, so the caller is told even when the picture fails.
        Picasso.get().load(url).into(imageView, object : Callback {
            override fun onSuccess() = onLoaded()
            override fun onError(e: Exception) = onLoaded()
        })
    }

    /** Signs the user out: the logout flow, which ends at the sign-in screen. */
    fun signOut(fragment: Fragment) {
        // requireActivity throws when the fragment is not attached.
        LogoutHelper.logout(fragment.requireActivity())
    }

    fun openUrl(fragment: Fragment, url: String) {
        // requireContext throws when the fragment is not attached.
        fragment.requireContext().openUrl(url)
    }
}
