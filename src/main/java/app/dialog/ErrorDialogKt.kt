/*
 * Builds the app's error, ban and connectivity alerts as extensions on Activity, Fragment and
 * Context. Server responses go through showResponseErrorDialog or showResponseError in the same
 * order: an unsupported client version shows nothing, a blocked account gets a warning that ends
 * the task, and anything else is reduced by errorMessage and exceptionMessage to one string shown
 * by textAlert. The Fragment variants only resolve requireContext or requireActivity and delegate,
 * so they need an attached fragment. The connectivity helpers read isOnline when called to choose
 * what to show.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.localization.AppHelper
import app.messages.MessageTexts
import app.ui.createDialog
import app.ui.showToast
import ColorUtils.getString
import ColorUtils.isOnline
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.base.IxriTecException
import http.ApiResponse
import gift.freecards.apex.R
import formatting.toServerText
import navigation.LoginNavigator

fun Activity.showResponseErrorDialog(result: ApiResponse<out BaseResponse>?) {
    // Reads the error body once, before anything else, and reuses the parsed result below, since a
    // ResponseBody stream can be consumed only once; a second read may yield nothing.
    val base = result?.errorBody()?.string()?.let { AppHelper.parseBaseResponse(it) }
    val resultBase = result?.body()

    // The version check comes first, so a response that is both outdated and blocked never shows
    // the ban dialog.
    if (resultBase?.exception?.isUnsupportedClientVersion == true ||
        base?.exception?.isUnsupportedClientVersion == true) {
        return
    }

    // The success body must report hasException() as well as isBlocked, while the error body needs
    // only isBlocked.
    if ((resultBase?.hasException() == true && resultBase.exception?.isBlocked == true) ||
        base?.exception?.isBlocked == true) {
        createDialog {
            setTitleResId(R.string.main_base_warning_label)
            setMessage(app.messages.MessageTexts.banAccountMessage)
            // The exit button and the dismiss listener both call finishAffinity, so the dialog
            // closing by any route that dismisses it also finishes the task's activities.
            setPositiveButton(R.string.main_base_exit) {
                ActivityCompat.finishAffinity(this@showResponseErrorDialog)
            }
            setOnDismissListener {
                ActivityCompat.finishAffinity(this@showResponseErrorDialog)
            }
            // The help button opens login only when AppHelper.isConfigured() is true; otherwise it
            // shows the no-internet toast instead.
            setNeutralButtonText(R.string.main_menu_help_title.getString()) {
                if (AppHelper.isConfigured()) {
                    LoginNavigator.openLogin(this@showResponseErrorDialog, true)
                } else {
                    showToast(R.string.main_base_no_internet_message)
                }
            }
        }.show()
    } else {
        // errorMessage receives the error body second, so its exception takes precedence over one
        // in the success body.
        textAlert(this, errorMessage(resultBase, base))
    }
}

/**
 * Falls back to the no-internet text unless at least one body reports an exception; for example,
 * two null bodies give that text. When both report one, the elvis picks errorResponse's exception.
 */
private fun errorMessage(response: BaseResponse?, errorResponse: BaseResponse?): String {
    return if (errorResponse?.hasException() != true && response?.hasException() != true) {
        R.string.main_base_no_internet_message.getString()
    } else {
        exceptionMessage(errorResponse?.exception ?: response?.exception)
    }
}

/**
 * Checks run in order, so an exception flagged as both banned and over the limit yields the ban
 * message.
 */
private fun exceptionMessage(exception: IxriTecException?): String {
    // Requires a non-null exception; null throws here, and errorMessage calls this only after one
    // body's hasException() is true.
    exception!!
    return when {
        exception.isBanned -> MessageTexts.banAccountMessage
        // A present expireTime is converted with toLong for the temporary-ban text; without it the
        // device-not-supported text is used.
        exception.isFraudOrEmulator -> exception.expireTime
            ?.let { MessageTexts.getBanTemporarilyMessage(it.toLong()) }
            ?: MessageTexts.deviceNotSupportedMessage
        exception.isLimitExceeded -> MessageTexts.accountsLimitMessage
        else -> R.string.main_base_no_internet_message.getString()
    }
}

/**
 * Same flow as showResponseErrorDialog but with bodies already parsed; here result is passed as
 * the error side, so its exception wins over response's.
 */
fun Activity.showResponseError(response: BaseResponse?, result: BaseResponse?) {
    if (response?.exception?.isUnsupportedClientVersion == true ||
        result?.exception?.isUnsupportedClientVersion == true) {
        return
    }

    if ((response?.hasException() == true && response.exception?.isBlocked == true) ||
        result?.exception?.isBlocked == true) {
        createDialog {
            setTitleResId(R.string.main_base_warning_label)
            setMessage(app.messages.MessageTexts.banAccountMessage)
            setPositiveButton(R.string.main_base_exit) {
                ActivityCompat.finishAffinity(this@showResponseError)
            }
            setOnDismissListener {
                ActivityCompat.finishAffinity(this@showResponseError)
            }
            setNeutralButtonText(R.string.main_menu_help_title.getString()) {
                if (AppHelper.isConfigured()) {
                    LoginNavigator.openLogin(this@showResponseError, true)
                } else {
                    showToast(R.string.main_base_no_internet_message)
                }
            }
        }.show()
    } else {
        textAlert(this, errorMessage(response, result))
    }
}

fun Activity.textAlertForActivity(text: String, isHelpAvailable: Boolean = false): AlertDialog {
    return textAlert(this, text, isHelpAvailable)
}

fun Fragment.textAlertForFragment(text: String, isHelpAvailable: Boolean = false): AlertDialog {
    return textAlert(requireContext(), text, isHelpAvailable)
}

/**
 * The text goes through toServerText before display, the OK button has an empty action, and the
 * help button is added only when isHelpAvailable is true. The shown dialog is returned so callers
 * can dismiss it.
 */
fun textAlert(context: Context, text: String, isHelpAvailable: Boolean = false): AlertDialog {
    return context.createDialog {
        setTitleResId(R.string.main_base_error_label)
        setMessage(text.toServerText())
        setOkButton { }
        if (isHelpAvailable) {
            setNeutralButtonText(R.string.main_menu_help_title.getString()) {
                if (AppHelper.isConfigured()) {
                    LoginNavigator.openLogin(context, true)
                } else {
                    showToast(R.string.main_base_no_internet_message)
                }
            }
        }
    }.show()
}

fun Fragment.showResponseErrorForFragment(response: BaseResponse?, result: BaseResponse?) {
    requireActivity().showResponseError(response, result)
}

/**
 * Returns null when online, letting callers tell whether an alert was shown.
 */
fun noInternetAlertIfOffline(
    context: Context, tryAgain: () -> Unit, cancel: (() -> Unit)?): AlertDialog? {
    return if (!context.isOnline) {
        noInternetAlert(context, tryAgain, cancel)
    } else {
        null
    }
}

/**
 * Online state is read once: offline shows the no-internet text and no help button, online shows
 * the auth error text with help. Back or an outside touch cancels and calls onCancel.
 */
fun authErrorAlert(context: Context, onTryAgain: () -> Unit, onCancel: () -> Unit): AlertDialog {
    val isOnline = context.isOnline
    val message = if (!isOnline) R.string.main_base_no_internet_message else R.string.auth_error_google_message
    return context.createDialog {
        setTitle(R.string.auth_error_title.getString())
        setMessage(message.getString())
        setCancelable(true)
        setOnCancelListener { onCancel() }
        setPositiveButtonText(R.string.main_base_try_again.getString()) { onTryAgain() }
        if (isOnline) {
            setNeutralButtonText(R.string.main_menu_help_title.getString()) {
                if (AppHelper.isConfigured()) {
                    LoginNavigator.openLogin(context, true)
                } else {
                    showToast(R.string.main_base_no_internet_message)
                }
            }
        }
    }.show()
}

fun Fragment.noInternetAlertIfOfflineForFragment(
    tryAgain: () -> Unit, cancel: (() -> Unit)? = null): AlertDialog? {
    return noInternetAlertIfOffline(requireContext(), tryAgain, cancel)
}

fun Fragment.noInternetAlertForFragment(
    tryAgain: () -> Unit, cancel: (() -> Unit)? = null): AlertDialog {
    return noInternetAlert(requireContext(), tryAgain, cancel)
}

/**
 * Outside touches do not close this dialog; the cancel button and any other dismissal invoke
 * cancel when it is given.
 */
fun noInternetAlert(
    context: Context, tryAgain: () -> Unit, cancel: (() -> Unit)? = null): AlertDialog {
    return context.createDialog {
        setCanceledOnTouchOutside(false)
        setMessageResId(R.string.main_base_no_internet_message)
        setPositiveButton(R.string.main_base_try_again) { }
        setCancelButton { }
        setOnDismissListener { cancel?.invoke() }
        // AlertDialog.getButton returns the button only after the dialog is shown, so the retry
        // handler is replaced here; overriding it also stops the button from closing the dialog by
        // itself, leaving the order of retry and dismissal to this handler.
        setOnShowListener { dialog ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener {
                    tryAgain()
                    // A retry must not report a cancel, so the dismiss callback is detached while closing
                    dialog.setOnDismissListener { }
                    dialog.dismiss()
                    dialog.setOnDismissListener { cancel?.invoke() }
                }
        }
    }.show()
}
