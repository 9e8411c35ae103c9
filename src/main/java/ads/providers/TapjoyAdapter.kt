/*
 * Ties Tapjoy to AdProvider through two placements. check_videos, requested in onCreate, drives
 * availability updates, and offerwall, requested in onResume, drives the loading and load state.
 * loadProvider reads sdkKey and calls connect, which either reports enabled at once or connects
 * using connectListener. A successful connect then sets the user id, and only the user id
 * callbacks finish the enabled report. Activity start and stop are forwarded to Tapjoy.
 */
package ads.providers

import adprovider.AdProvider
import app.callbacks.AppCallbacks
import logging.ErrorLogger
import offers.OfferProvider

import android.app.Activity
import android.content.Intent

import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPrivacyPolicy
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.TJStatus
import com.tapjoy.Tapjoy

class TapjoyAdapter : AdProvider(), TJPlacementListener, TJSetUserIDListener {

    private var offerwallPlacement: TJPlacement? = null
    private var videoPlacement: TJPlacement? = null
    private val network = OfferProvider.TAPJOY

    private var sdkKey: String? = null
    private var userId: String? = null

    override fun getConfig(): OfferProvider = network

    override fun onStart(activity: Activity?) {
        Tapjoy.onActivityStart(activity)
    }

    /**
     * Returns true whenever the offerwall placement exists, whatever its content state; it returns
     * false only before onResume has created the placement.
     */
    override fun isSupported(context: Activity): Boolean {
        var res = false
        offerwallPlacement?.let {
            it.showContent()
            res = true
        }
        return res
    }

    /**
     * Comparing the nullable result with true makes a missing placement count as unavailable.
     */
    override fun isAvailableState(): Boolean {
        return videoPlacement?.isContentReady == true
    }

    override fun isLoadingState(): Boolean = true

    override fun checkPermissions(): Boolean {
        return offerwallPlacement?.isContentReady == true
    }

    override fun createIntent(activity: Activity?): Intent? = null

    /**
     * True before any load or when params carry a different sdkKey; throws if params is null once
     * sdkKey is set.
     */
    override fun isValidParams(params: Map<String, String>?): Boolean =
        this.sdkKey == null || this.sdkKey != params!!["sdkKey"]

    override fun loadProvider(
        activity: Activity,
        userId: String?,
        params: Map<String, String>?
    ) {
        val sdkKey = params!!["sdkKey"]
        connect(activity, userId, sdkKey)
    }

    override fun onCreate(activity: Activity?) {
        // Each call replaces the video placement, so callbacks from an earlier one no longer match
        // videoPlacement by reference and are skipped.
        videoPlacement = Tapjoy.getPlacement("check_videos", this)
        videoPlacement!!.requestContent()
    }

    override fun onResume(activity: Activity?) {
        // Recreated on every resume, which sets loading again; late callbacks from the previous
        // placement fall through the reference checks.
        offerwallPlacement = Tapjoy.getPlacement("offerwall", this)
        offerwallPlacement!!.requestContent()
        setLoading(true)
    }

    override fun isReady(): Boolean = true

    override fun onClick(placement: TJPlacement) {
    }

    override fun onContentDismiss(placement: TJPlacement) {
    }

    /**
     * Placements are matched by reference. Video content updates availability, and offerwall
     * content ends loading and reports the load. The callback is notified in every case, including
     * for an unmatched placement.
     */
    override fun onContentReady(placement: TJPlacement) {
        when {
            placement === videoPlacement -> {
                ErrorLogger.log("Tapjoy video content ready")
                notifyAvailabilityChanged(placement.isContentAvailable)
            }

            placement === offerwallPlacement -> {
                ErrorLogger.log("Tapjoy offerwall content ready")
                setLoading(false)
                notifyLoaded(placement.isContentAvailable)
            }
        }
        callback?.onResult(this)
    }

    override fun onContentShow(placement: TJPlacement) {
    }

    override fun onPurchaseRequest(
        placement: TJPlacement,
        request: TJActionRequest,
        productId: String
    ) {
    }

    /**
     * Failures report the placement's current content availability rather than a fixed false, and
     * the loading state set in onResume is not cleared here.
     */
    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        when {
            placement === videoPlacement -> {
                notifyAvailabilityChanged(placement.isContentAvailable)
            }

            placement === offerwallPlacement -> {
                notifyLoaded(placement.isContentAvailable)
            }
        }
    }

    override fun onRequestSuccess(placement: TJPlacement) {
    }

    override fun onRewardRequest(
        placement: TJPlacement,
        request: TJActionRequest,
        itemId: String,
        quantity: Int
    ) {
    }

    override fun onSetUserIDFailure(error: String) {
        ErrorLogger.log("Tapjoy set user id failure")
        // A user id failure goes through the connect failure path, which reports the adapter
        // disabled.
        connectListener.onConnectFailure()
    }

    override fun onSetUserIDSuccess() {
        ErrorLogger.log("Tapjoy set user id success")
        notifyEnabledChanged(true)
    }

    override fun onReset() {
    }

    override fun onStop(activity: Activity?) {
        Tapjoy.onActivityStop(activity)
    }

    override fun onPause(activity: Activity?) {
    }

    override fun onDestroy(activity: Activity?) {
    }

    /**
     * A single listener instance is passed to every connect; onConnectSuccess reads the userId
     * field stored by connect.
     */
    private val connectListener = object : TJConnectListener {
        override fun onConnectSuccess() {
            ErrorLogger.log("Tapjoy connect success")
            // this@TapjoyAdapter passes the adapter as the set-user-id listener, because a plain
            // this would refer to the connect listener.
            Tapjoy.setUserID(userId, this@TapjoyAdapter)
        }

        override fun onConnectFailure() {
            ErrorLogger.log("Tapjoy connect failure")
            notifyEnabledChanged(false)
        }
    }

    private fun connect(activity: Activity, userId: String?, sdkKey: String?) {
        // Compared before the fields are overwritten. For example, the same sdkKey and userId as
        // before give false, and if Tapjoy is already connected, enabled is reported without
        // reconnecting.
        val isChangeInParams = sdkKey != this.sdkKey || userId != this.userId
        this.sdkKey = sdkKey
        this.userId = userId
        ErrorLogger.log("start Tapjoy connect")
        if (Tapjoy.isConnected() && !isChangeInParams) {
            notifyEnabledChanged(true)
        } else {
            // Connect to Tapjoy
            Tapjoy.connect(activity, sdkKey, null, connectListener)
            // Privacy settings are applied right after each connect is started.
            applyPrivacyConsent()
        }
    }

    private fun applyPrivacyConsent() {
        val privacyPolicy: TJPrivacyPolicy = TJPrivacyPolicy.getInstance()
        // Both the GDPR subject flag and the consent flag take the same value from
        // AppCallbacks.getGdpr, which is invoked separately for each.
        privacyPolicy.setSubjectToGDPR(
            if (AppCallbacks.getGdpr
                    .invoke()
            ) TJStatus.TRUE else TJStatus.FALSE
        )
        privacyPolicy.setUserConsent(
            if (AppCallbacks.getGdpr
                    .invoke()
            ) TJStatus.TRUE else TJStatus.FALSE
        )
    }
}
