// Stand-in for the offer wall SDK's requester (Fyber's; not served by any registry): a request builds
// the wall's address with the tree's request steps (app.reporting.AdRequest2) and hands the app an
// Intent of the stand-in wall screen (standin.WallActivity) that shows it, or an error before start.
package offerwall

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.reporting.AdRequest2
import app.reporting.Sdk
import standin.WallActivity

interface SdkListener {
    fun onIntentReceived(intent: Intent)
    fun onError(requestError: StyleReader)
}

/** The error of a request. */
class StyleReader(val description: String)

class OfferRequester private constructor(private val listener: SdkListener) {
    fun request(activity: Activity?) {
        Handler(Looper.getMainLooper()).post {
            if (activity == null || !Sdk.SdkContext.getSdkSettings().isReady) {
                listener.onError(StyleReader("The SDK has not started"))
                return@post
            }
            val request = AdRequest2().apply {
                placement = "offerwall"
                stepIds = intArrayOf(0, 1, 2, 3, 4, 5, 6)
            }.build()
            listener.onIntentReceived(WallActivity.intent(activity, "Offer wall", request.context.url).first)
        }
    }

    companion object {
        fun create(listener: SdkListener) = OfferRequester(listener)
    }
}
