package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app's page in the store at [link] so the user can rate it. */
fun openAppRating(context: Context, link: String) {
    // NEW_TASK lets a non-activity context start the store page.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
