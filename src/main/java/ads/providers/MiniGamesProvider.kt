/*
 * Exposes the mini-games section as an always-ready AdProvider that needs no SDK or parameters.
 * Loading just reports it enabled, and isSupported opens the game screen through the AppCallbacks
 * hook and reports success.
 */
package ads.providers

import adprovider.AdProvider
import android.app.Activity
import android.content.Intent
import app.callbacks.AppCallbacks
import offers.OfferProvider

class MiniGamesProvider : AdProvider() {
  override fun checkPermissions(): Boolean {
    return true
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

  /**
   * params and userId are ignored, and every call reports the provider enabled.
   */
  override fun loadProvider(context: Activity, userId: String?, params: Map<String, String>?) {
    notifyEnabledChanged(true)
  }

  override fun getConfig() = OfferProvider.MINI_GAMES
  override fun isSupported(activity: Activity): Boolean {
    AppCallbacks.startGameActivity.invoke()
    return true
  }
  override fun createIntent(activity: Activity?): Intent? {
    return null
  }

  override fun isValidParams(params: Map<String, String>?): Boolean {
    return true
  }

  override fun onResume(activity: Activity?) {
  }
}
