package mail

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the user's mail app with a message to [to]; the [appLink] goes at the end of the body.
 * Throws ActivityNotFoundException when no mail app is installed.
 */
fun sendEmail(context: Context, to: String?, subject: String, body: String, appLink: Uri) {
    // ACTION_SENDTO with mailto: limits the choice to mail apps; a null recipient becomes an empty
    // address.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(to.orEmpty()))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, "$body\n<br>\n$appLink")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
