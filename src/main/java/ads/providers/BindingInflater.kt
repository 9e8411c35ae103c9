package ads.providers

import adprovider.AdProvider
import android.app.Activity
import android.content.Intent
import offers.OfferProvider

/**
 * Provider of the POLLFISH offers. The app holds no survey SDK for it, so loading reports it
 * disabled and it is never listed or opened.
 */
class BindingInflater : AdProvider() {
    override fun loadProvider(activity: Activity, appKey: String?, params: Map<String, String>?) {
        // Reports disabled at once and loads nothing; appKey and params go unused.
        notifyEnabledChanged(false)
    }

    override fun isAvailableState(): Boolean = false

    override fun isLoadingState(): Boolean = false

    override fun getConfig(): OfferProvider = OfferProvider.POLLFISH

    override fun isSupported(activity: Activity): Boolean = false

    /**
     * No screen to open, so callers get null.
     */
    override fun createIntent(activity: Activity?): Intent? = null

    override fun checkPermissions(): Boolean = false
}
