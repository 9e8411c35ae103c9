// Stand-in for the offer wall SDK's start call (offersdk.OfferSdk, Fyber's; not served by any
// registry). The tree holds the SDK's request code (app.reporting): start hands it the app id, the
// user and the wall's base URL, as the real start does.
package offersdk

import android.app.Activity
import app.reporting.AppConfig
import app.reporting.Sdk

class OfferSdk private constructor(private val appId: String, private val activity: Activity) {
    private var userId: String? = null

    fun withUserId(userId: String?) = apply { this.userId = userId }

    fun start() {
        Sdk.SdkContext.getSdkSettings().appConfig = AppConfig(appId, userId, BASE_URL)
    }

    companion object {
        private const val BASE_URL = "https://offerwall.sdk.example/"

        fun with(appId: String, activity: Activity) = OfferSdk(appId, activity)
    }
}
