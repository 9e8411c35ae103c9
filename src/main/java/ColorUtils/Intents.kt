package ColorUtils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that handles it, a browser for a web link. */
fun Context.openUrl(url: String) {
    // NEW_TASK lets this start from a non-activity context; with no app to handle the link,
    // startActivity throws.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Lets the user send [text] through an app of their choice. */
fun Context.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // A null title gives the chooser the system's default title.
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
