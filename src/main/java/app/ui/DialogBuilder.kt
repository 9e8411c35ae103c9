/*
 * Wraps AlertDialog.Builder so dialogs can be configured through lambdas and then built with
 * create() or show(). Most setters pass straight to the builder, but the touch-outside flag and
 * the show listener are kept in fields and applied in create(), because they are set on the dialog
 * rather than on the builder. Button handlers receive only the DialogInterface, and the index of
 * the clicked button is dropped.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

class DialogBuilder(private val ctx: Context, private val customThemeResId: Int?) {

    /**
     * A null theme uses the context's default dialog theme.
     */
    private val builder: AlertDialog.Builder = when (customThemeResId) {
        null -> AlertDialog.Builder(ctx)
        else -> AlertDialog.Builder(ctx, customThemeResId)
    }
    private var onShowListener: ((AlertDialog) -> Unit)? = null
    private var canceledOnTouchOutside = true

    fun getContext(): Context = ctx

    fun setMessage(value: CharSequence) {
        // The value is turned into a String before HTML parsing, so markup such as <b> is
        // rendered, but any spans already on a CharSequence are not kept.
        builder.setMessage(HtmlCompat.fromHtml("$value", HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    fun setMessageResId(@StringRes id: Int) {
        builder.setMessage(id)
    }

    fun setView(value: View) {
        builder.setView(value)
    }

    fun setTitle(value: CharSequence) {
        builder.setTitle(value)
    }

    fun setTitleResId(@StringRes id: Int) {
        builder.setTitle(id)
    }

    fun setCancelable(cancelable: Boolean) {
        builder.setCancelable(cancelable)
    }

    fun setCanceledOnTouchOutside(value: Boolean) {
        canceledOnTouchOutside = value
    }

    fun setOnShowListener(onShow: (AlertDialog) -> Unit) {
        onShowListener = onShow
    }

    fun setOnCancelListener(handler: (DialogInterface) -> Unit) {
        builder.setOnCancelListener(handler)
    }

    fun setOnDismissListener(handler: (DialogInterface) -> Unit) {
        builder.setOnDismissListener(handler)
    }

    fun setOkButton(onClicked: (DialogInterface) -> Unit) {
        setPositiveButton(android.R.string.ok, onClicked)
    }

    fun setCancelButton(cancelable: Boolean = true, onClicked: (DialogInterface) -> Unit) {
        // With cancelable true, Cancel goes in the negative slot; with false it goes in the
        // neutral slot, so setCancelButton(false) {…} gives a neutral Cancel button.
        if (cancelable)
            setNegativeButton(android.R.string.cancel, onClicked)
        else
            setNeutralButton(android.R.string.cancel, onClicked)
    }

    fun setNeutralButton(@StringRes textId: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNeutralButton(textId) { dialog, _ -> onClicked(dialog) }
    }

    fun setNeutralButtonText(buttonTextResource: String, onClicked: (DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun setPositiveButtonText(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun setPositiveButton(@StringRes textId: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(textId) { dialog, _ -> onClicked(dialog) }
    }

    fun setNegativeButton(@StringRes textId: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(textId) { dialog, _ -> onClicked(dialog) }
    }

    /**
     * Each call builds a new dialog from the shared builder state, and the show listener is
     * wrapped so the handler gets the AlertDialog itself.
     */
    fun create(): AlertDialog {
        val result = builder.create()

        result.setCanceledOnTouchOutside(canceledOnTouchOutside)

        onShowListener?.let { handler ->
            result.setOnShowListener { handler(result) }
        }

        return result
    }

    fun show(): AlertDialog {
        return create().also { it.show() }
    }
}
