/*
 * Adapts the Ayet publisher SDK to the AdProvider contract. loadProvider pulls appId, appKey and
 * placement out of the params map and passes them to initSdk. initSdk stores appId and placement,
 * then initializes the SDK only if it is not already initialized. The init callback reports both
 * the enabled and the loaded state. Later, isSupported opens the offerwall for the stored
 * placement, and checkPermissions mirrors the SDK's initialized flag.
 */
package ads.providers

import adprovider.AdProvider
import offers.OfferProvider

import android.app.Activity
import android.content.Intent

import com.ayetstudios.publishersdk.AyetSdk
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
import com.ayetstudios.publishersdk.messages.SdkUserBalance

class AyetOfferwallAdapter : AdProvider() {
    private var appId: String? = null
    private var placement: String? = null

    override fun getConfig(): OfferProvider = OfferProvider.AYET

    /**
     * Opens the offerwall for the placement stored by initSdk and returns true whatever the SDK
     * state; a null placement is passed through unchanged.
     */
    override fun isSupported(context: Activity): Boolean {
        AyetSdk.showOfferwall(context.application, placement)
        return true
    }

    override fun isAvailableState(): Boolean = false

    override fun isLoadingState(): Boolean = true

    override fun checkPermissions(): Boolean = AyetSdk.isInitialized()

    override fun createIntent(activity: Activity?): Intent? = null

    /**
     * Returns true before any initSdk call, and afterwards only when appId or placement in params
     * differs from the stored pair; for example, stored appId a with placement p against params
     * holding a and p gives false. Once appId is stored, a null params map throws.
     */
    override fun isValidParams(params: Map<String, String>?): Boolean {
        return if (appId == null) {
            true
        } else {
            appId != params!!["appId"] || placement != params["placement"]
        }
    }

    override fun loadProvider(activity: Activity, userId: String?, params: Map<String, String>?) {
        // params must be non-null; missing keys reach initSdk as null.
        initSdk(activity, userId, params!!["appId"], params["appKey"], params["placement"])
    }

    override fun onResume(activity: Activity?) {

    }

    override fun isReady(): Boolean = false

    fun initSdk(
        activity: Activity,
        userId: String?,
        appId: String?,
        appKey: String?,
        placement: String?
    ) {
        // Stored before the initialization check, so isValidParams and isSupported see the latest
        // values even when init is skipped.
        this.appId = appId
        this.placement = placement

        // When the SDK is already initialized, no callback fires, so this call sends no enabled or
        // loaded notification.
        if (!AyetSdk.isInitialized()) {
            AyetSdk.init(
                activity.application, userId,
                object : UserBalanceCallback {
                    override fun initializationFailed() {
                        notifyEnabledChanged(false)
                    }

                    override fun userBalanceInitialized(userBalance: SdkUserBalance) {
                        // Reads the SDK's own flag instead of assuming success, and reports it as
                        // both enabled and loaded.
                        val isInitialized = AyetSdk.isInitialized()
                        notifyEnabledChanged(isInitialized)
                        notifyLoaded(isInitialized)
                    }

                    override fun userBalanceChanged(userBalance: SdkUserBalance) {

                    }
                },
                appKey
            )
        }
    }
}
