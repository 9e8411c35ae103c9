package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.StringRes
import app.ui.showToast
import com.ixritec.common.gui.IxriTecApplication

/** Puts [text] on the clipboard and confirms it with the toast [messageRes]. */
fun copyToClipboard(text: String, @StringRes messageRes: Int) {
    // The application context, so callers need no Context of their own.
    val clipboard = IxriTecApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The text is also the clip's label.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    showToast(messageRes)
}
