/*
 * Drives an offerwall SDK through an intent-based flow. loadProvider reads appId and calls
 * initialize, which starts OfferSdk with the user id, applies the GDPR consent from AppCallbacks
 * and creates an OfferRequester with this adapter as the listener. onResume issues a request and
 * marks the adapter as loading. The listener callbacks then store or clear the resulting intent
 * and end loading. isSupported, checkPermissions and createIntent all read that cached intent, and
 * initialize must run before onResume.
 */
package ads.providers

import adprovider.AdProvider
import app.callbacks.AppCallbacks
import gdpr.GdprSettings
import offers.OfferProvider
import offersdk.OfferSdk
import offerwall.OfferRequester
import offerwall.SdkListener
import offerwall.StyleReader
import sdklog.SdkLog

import android.app.Activity
import android.content.Intent

class FyberAdapter : AdProvider(), SdkListener {
    private val network = OfferProvider.FYBER

    private var sdkRequest: OfferRequester? = null
    private var intent: Intent? = null
    private var appId: String? = null

    override fun getConfig(): OfferProvider = network

    override fun isSupported(context: Activity): Boolean {
        var res = false
        // Launches the intent cached by onIntentReceived; when none is cached, nothing starts and
        // false is returned.
        intent?.let {
            context.startActivity(it)
            res = true
        }
        return res
    }

    override fun isAvailableState(): Boolean = false

    override fun isLoadingState(): Boolean = true

    override fun checkPermissions(): Boolean = intent != null

    override fun createIntent(activity: Activity?): Intent? = intent

    /**
     * True before any load, or when params carry a different appId; throws if params is null once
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
        // sdkRequest is set only by initialize, so calling onResume earlier throws.
        sdkRequest!!.request(activity)
        setLoading(true)
    }

    override fun isReady(): Boolean = false

    /**
     * Caches the intent and reports the load before notifying the callback, so the callback
     * already sees checkPermissions as true.
     */
    override fun onIntentReceived(intent: Intent) {
        this.intent = intent
        setLoading(false)
        notifyLoaded(true)
        callback?.onResult(this)
    }

    /**
     * Dropping the intent makes isSupported return false until a later request succeeds; no load
     * failure is reported.
     */
    override fun onError(requestError: StyleReader) {
        setLoading(false)
        this.intent = null
    }

    /**
     * Initialize the SDK.
     */
    fun initialize(activity: Activity, userId: String?, appId: String?) {
        this.appId = appId
        SdkLog.setEnabled(true)
        // appId must be non-null or this throws, after the field above has already been assigned.
        OfferSdk.with(appId!!, activity).withUserId(userId).start()
        val gdprConsent = AppCallbacks.getGdpr.invoke()
        GdprSettings.setConsent(
            gdprConsent,
            activity
        )

        sdkRequest = OfferRequester.create(this)
        // Enabled is reported as soon as setup finishes, before any request has produced an
        // intent.
        notifyEnabledChanged(true)
    }
}
