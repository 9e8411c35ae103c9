/*
 * Wraps an offerwall shown through ResourceHelper. initialize builds the helper only when both
 * appId and userId are present, and records the outcome in initialized, which checkPermissions
 * returns. isSupported shows the screen and then reports the adapter as not loaded, while onResume
 * reports it loaded again. The load state therefore flips around each showing.
 */
package ads.providers

import adprovider.AdProvider
import app.resources.ResourceHelper
import offers.OfferProvider

import android.app.Activity
import android.content.Intent

class MonlixAdapter : AdProvider() {
    private var appId: String? = null
    private var initialized = false

    override fun getConfig(): OfferProvider = OfferProvider.MONLIX

    override fun isSupported(context: Activity): Boolean {
        ResourceHelper.show(context)
        notifyLoaded(false)
        return true
    }

    override fun isAvailableState(): Boolean = false

    override fun isLoadingState(): Boolean = true

    override fun checkPermissions(): Boolean = initialized

    override fun createIntent(activity: Activity?): Intent? = null

    /**
     * True before any load or when params carry a different appId; throws if params is null once
     * appId is set.
     */
    override fun isValidParams(params: Map<String, String>?): Boolean =
        this.appId == null || this.appId != params!!["appId"]

    override fun loadProvider(
        activity: Activity,
        userId: String?,
        params: Map<String, String>?
    ) {
        val appId = params!!["appId"]
        initialize(activity, userId, appId)
    }

    override fun onResume(activity: Activity?) {
        notifyLoaded(true)
    }

    override fun isReady(): Boolean = false

    /**
     * Initialize the SDK.
     */
    fun initialize(activity: Activity, userId: String?, appId: String?) {
        this.appId = appId

        // Both ids are required. When either is null, the adapter is reported disabled, yet appId
        // is still stored, so a repeat load with the same appId makes isValidParams return false.
        if (appId != null && userId != null) {
            ResourceHelper.Builder().setAppId(appId).setUserId(userId).build(activity)
            initialized = true
            notifyEnabledChanged(true)
            notifyLoaded(true)
        } else {
            initialized = false
            notifyEnabledChanged(false)
        }
    }
}
