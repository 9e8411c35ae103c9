/*
 * Wraps the AdGate Media SDK as an offer-wall AdProvider. loadProvider passes the "appId" param to
 * initialize, which creates the SDK instance once and reports the provider enabled only when an
 * app id was given. Loading starts from onResume, which posts loadOfferWall to the UI thread, and
 * the success callback sets ready, which checkPermissions needs. isSupported shows the wall, and
 * when the wall closes it clears ready and reloads through onResume.
 */
package ads.providers

import adprovider.AdProvider
import android.app.Activity
import android.content.Intent
import com.adgatemedia.sdk.classes.AdGateMedia
import offers.OfferProvider
import java.util.HashMap

class AdGateProvider : AdProvider() {
  /**
   * Set true only by a successful loadOfferWall, and cleared on load failure or when the shown
   * wall closes.
   */
  private var ready = false
  private var appId: String? = null
  private var sdk: AdGateMedia? = null
  private var userId: String? = null
  private val networkName = OfferProvider.ADGATE

  override fun checkPermissions(): Boolean {
    return sdk != null && ready
  }

  override fun isLoadingState(): Boolean {
    return true
  }

  override fun isRewardedSupported(): Boolean {
    return false
  }

  override fun isAvailableState(): Boolean {
    return false
  }

  fun initialize(context: Activity, userId: String?, appId: String?) {
    this.appId = appId
    this.userId = userId
    if(sdk == null) {
      AdGateMedia.initializeSdk(context)
      val sdk = AdGateMedia.getInstance()
      sdk.setDebugMode(false)
      this.sdk = sdk
    }
    notifyEnabledChanged(appId != null)
  }

  override fun loadProvider(context: Activity, userId: String?, params: Map<String, String>?) {
    initialize(context, userId, params!!["appId"])
  }

  override fun getConfig() = networkName
  override fun isSupported(activity: Activity): Boolean {
    sdk!!.showOfferWall(activity) {
      ready = false
      notifyLoaded(false)
      onResume(activity)
    }
    return true
  }
  override fun createIntent(activity: Activity?): Intent? {
    return null
  }

  private fun loadOfferWall(context: Activity?) {
    setLoading(true)
    // appId must be set by initialize before this runs, or the !! throws.
    sdk!!.loadOfferWall(context, appId!!, userId, HashMap<String?, Any?>(), {
      ready = true
      setLoading(false)
      notifyLoaded(true)
    }, { error ->
      ready = false
      setLoading(false)
      notifyLoaded(false)
    })
  }

  override fun onResume(activity: Activity?) {
    if(activity != null) {
      activity.runOnUiThread {
        loadOfferWall(activity)
      }
    }
  }

  override fun isValidParams(params: Map<String, String>?): Boolean {
    return appId == null || appId != params!!["appId"]
  }
}
