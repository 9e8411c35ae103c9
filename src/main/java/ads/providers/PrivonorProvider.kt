/*
 * Adapts the Privonor SDK to the AdProvider contract and listens for its initialisation result.
 * loadProvider keeps the activity and starts initialize, which calls Privonor.init only when both
 * appKey and appId are present and otherwise reports the provider disabled. The listener callbacks
 * then report it enabled or disabled. A failed launch in isSupported sets failed, and from then on
 * checkPermissions and isLoadingState return false.
 */
package ads.providers

import adprovider.AdProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import io.privonor.sdk.Privonor
import io.privonor.sdk.PrivonorInitialisationListener
import offers.OfferProvider

/**
 * Offer-wall provider backed by the Privonor SDK.
 */
class PrivonorProvider : AdProvider(), PrivonorInitialisationListener {
  private var failed = false
  private var context: Context? = null
  private var appId: String? = null
  private var appKey: String? = null
  private val networkName = OfferProvider.PRIVONOR

  /**
   * With a stored context, the SDK decides availability. After onReset clears the context, the
   * answer falls back to the enabled state, and failed still vetoes it in both cases.
   */
  override fun checkPermissions(): Boolean {
    val current = context
    if(current != null) {
      return Privonor.isInitialized() && !failed && Privonor.canShowOfferwall(current)
    }
    return isEnabledState() && !failed
  }

  override fun isLoadingState(): Boolean {
    return !failed
  }

  override fun isRewardedSupported(): Boolean {
    return false
  }

  override fun isAvailableState(): Boolean {
    return false
  }

  fun hasFailed(): Boolean {
    return failed
  }

  override fun loadProvider(context: Activity, userId: String?, params: Map<String, String>?) {
    this.context = context
    initialize(context, userId, params!!["appKey"], params["appId"])
  }

  override fun getConfig() = networkName
  override fun isSupported(activity: Activity): Boolean {
    try {
      setLoading(true)
      // The two setLoading calls bracket only the launch of the activity, not the time the user
      // spends on the offer wall.
      activity.startActivity(Privonor.getOfferwallIntent(activity))
      setLoading(false)
      return true
    } catch(ex: Exception) {
      failed = true
      setLoading(false)
    }
    return false
  }

  override fun createIntent(activity: Activity?): Intent? {
    return null
  }

  override fun onReset() {
    super.onReset()
    context = null
  }

  override fun isValidParams(params: Map<String, String>?): Boolean {
    return true
  }

  override fun onInitialisationError(error: Exception) {
    notifyEnabledChanged(false)
  }

  override fun onInitialisationFinished() {
    notifyEnabledChanged(true)
  }

  fun initialize(context: Activity, userId: String?, appKey: String?, appId: String?) {
    this.appKey = appKey
    this.appId = appId
    if(appId != null && appKey != null) {
      val options = io.privonor.sdk.Privonor.Options()
        .setUserId(userId)
      Privonor.init(context, appKey, options, this)
    } else {
      notifyEnabledChanged(false)
    }
  }
}
