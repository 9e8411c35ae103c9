/*
 * Shows a toast at once through the application context and returns it so callers can cancel it.
 */
package app.ui

import ColorUtils.ResourceHelper
import android.widget.Toast
import com.ixritec.common.gui.IxriTecApplication

fun showToast(content: Any, duration: Int = Toast.LENGTH_SHORT): Toast {
    // An Int is read as a string resource id; any type other than String, CharSequence or Int
    // throws IllegalArgumentException.
    val text = when (content) {
        is String -> content
        is CharSequence -> content
        is Int -> ResourceHelper.getString(content)
        else -> throw IllegalArgumentException("Content must be a String or a String resource id.")
    }
    val toast = Toast.makeText(IxriTecApplication.appContext, text, duration)
    toast.show()
    return toast
}
