/*
 * Wraps the AdGem offer wall as an AdProvider that also serves as the wall's callback. initialize
 * sets up the shared wall once with the user id, registers this class for callbacks, and either
 * reports it loaded or marks it loading; later calls only replace the stored key. Readiness then
 * arrives through onOfferWallStateChanged, and closing the wall puts the provider back into
 * loading. checkPermissions asks the wall directly rather than keeping its own flag.
 */
package ads.providers

import adgem.AdGemMetaData
import adgem.AdGemWall
import adgem.AdGemWallCallback
import adprovider.AdProvider
import android.app.Activity
import android.content.Intent
import android.content.res.XmlResourceParser
import offers.OfferProvider
import org.xmlpull.v1.XmlPullParser

class AdGemProvider : AdProvider(), AdGemWallCallback {
  private var offerWall: AdGemWall? = null
  private var appKey: String? = null
  private val networkName = OfferProvider.ADGEM

  override fun checkPermissions(): Boolean {
    return offerWall?.isOfferWallReady ?: false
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

  fun initialize(context: Activity, userId: String?, key: String?) {
    appKey = key
    if(offerWall == null) {
      val wall = AdGemWall.get()
      // userId must be non-null on the first call, or the !! throws.
      val metaData = AdGemMetaData.Builder().setUserId(userId!!).build()
      wall.setPlayerMetaData(metaData)
      wall.registerOfferWallCallback(this)
      if(wall.isOfferWallReady) {
        notifyLoaded(true)
      } else {
        setLoading(true)
      }
      offerWall = wall
    }
    if(key != null) matchesConfigAppId(context, key)
    notifyEnabledChanged(true)
  }

  override fun onOfferWallStateChanged(state: Int) {
    when (state) {
      // State 6 is the only state acted on; every other state leaves the loading flag unchanged.
      6 -> {
        setLoading(false)
        notifyLoaded(true)
      }
    }
  }

  override fun onOfferWallClosed() {
    setLoading(true)
  }

  override fun onOfferWallReward(points: Int) {

  }

  override fun loadProvider(context: Activity, userId: String?, params: Map<String, String>?) {
    initialize(context, userId, params!!["appKey"])
  }

  override fun getConfig() = networkName
  override fun isSupported(activity: Activity): Boolean {
    offerWall!!.showOfferWall(activity)
    return true
  }
  override fun createIntent(activity: Activity?): Intent? {
    return null
  }

  /**
   * Reads the first start tag of the app's adgem_config XML resource and compares its first
   * attribute, read as an int, with appId as text. So 123 matches "123" but not "0123". A document
   * with no start tag gives true.
   */
  fun matchesConfigAppId(context: Activity, appId: String): Boolean {
    val resources = context.resources
    val resId: Int = resources.getIdentifier("adgem_config", "xml", context.packageName)
    val parser: XmlResourceParser = resources.getXml(resId)
    do {
      val next = parser.next()
      if (next == XmlPullParser.START_TAG) {
        val value: Int = parser.getAttributeIntValue(0, -0x1)
        return value.toString() == appId
      }
    } while (next != XmlPullParser.END_DOCUMENT)
    return true
  }

  override fun onResume(activity: Activity?) {
  }

  override fun isValidParams(params: Map<String, String>?): Boolean {
    // Params are valid when no key is stored yet or the stored key differs from the new one.
    return appKey == null || appKey != params!!["appKey"]
  }
}
