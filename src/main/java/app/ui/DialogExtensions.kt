/*
 * Kotlin helpers that build a DialogBuilder from a Context or a Fragment by running an init block
 * on it; nothing is shown until create() or show() is called.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment

fun View.setDismissOnClick(dialog: DialogInterface) {
    setOnClickListener { dialog.dismiss() }
}

fun Context.createDialog(customThemeResId: Int? = null, init: DialogBuilder.() -> Unit): DialogBuilder {
    val builder = DialogBuilder(this, customThemeResId)
    builder.init()
    return builder
}

fun Fragment.createFragmentDialog(customThemeResId: Int? = null, init: DialogBuilder.() -> Unit): DialogBuilder {
    // activity!! throws NullPointerException if the fragment is not attached.
    return activity!!.createDialog(customThemeResId, init)
}
