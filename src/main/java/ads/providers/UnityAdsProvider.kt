/*
 * Serves Unity Ads rewarded videos on the single "rewardedVideo" placement through the AdProvider
 * contract. initialize registers an activity lifecycle watcher and starts the SDK, whose result
 * sets the enabled state. onCreate loads the placement, and the inner UnityAdsCallbacks object
 * receives load and show events, updates adLoaded and passes each event on to the registered
 * PlacementCallbacks. An ad counts as available only when it is loaded and no AdUnitActivity is
 * alive. Every show failure, show completion or load failure starts a new load.
 */
package ads.providers

import adprovider.AdProvider
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.ads.PlacementCallbacks
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.metadata.PlayerMetaData
import com.unity3d.services.ads.adunit.AdUnitActivity
import logging.ErrorLogger
import offers.OfferProvider

class UnityAdsProvider : AdProvider() {
  private var serverId: String? = null
  private var gameId: String? = null

  private var sdkInitialized = false
  private var adLoaded = false
  private var loading = false
  /**
   * False from the creation of an AdUnitActivity until its destruction, and true otherwise. It
   * starts true, so before any ad screen opens, availability rests on adLoaded alone.
   */
  private var adActivityOpen = true

  private val networkName = OfferProvider.UNITYADS
  private val rewardedSupported = true
  private val placementId = "rewardedVideo"

  override fun checkPermissions(): Boolean {
    return sdkInitialized
  }

  override fun isLoadingState(): Boolean {
    return loading
  }

  private val adCallbacks = UnityAdsCallbacks()

  val lifecycleCallbacks = object: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
      if(activity.javaClass == AdUnitActivity::class.java) {
        adActivityOpen = false
      }
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
      if(activity.javaClass == AdUnitActivity::class.java) {
        // ad activity was destroyed
        adActivityOpen = true
        // Availability is pushed here because a loaded ad becomes showable only once the ad screen
        // is gone.
        notifyAvailabilityChanged(isAvailableState())
      }
    }
  }

  override fun isAvailableState(): Boolean {
    return adLoaded && adActivityOpen
  }

  private inner class UnityAdsCallbacks : IUnityAdsLoadListener, IUnityAdsShowListener {
    /**
     * Guarded by its own monitor, and every event walks the list under that lock.
     */
    private val listeners = mutableListOf<PlacementCallbacks>()

    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, errorMessage: String?) {
      onCreate(null)
      synchronized(listeners) {
        for(listener in listeners) {
          listener.dispose()
        }
      }
    }

    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
      synchronized(listeners) {
        for(listener in listeners) {
          // For each listener, a completed view resets it, a skipped one makes it load its
          // placement again, and a missing state disposes it; any other state does nothing.
          when(state) {
            UnityAds.UnityAdsShowCompletionState.COMPLETED -> listener.reset()
            UnityAds.UnityAdsShowCompletionState.SKIPPED -> listener.loadPlacement()
            null -> listener.dispose()
            else -> {}
          }
        }
      }
      onCreate(null)
    }

    override fun onUnityAdsShowStart(placementId: String?) {
      if(placementId == null) return
      synchronized(listeners) {
        for(listener in listeners) {
          listener.showPlacement(placementId)
        }
      }
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
      // A load for any other placement id, or a null id, sets adLoaded to false rather than
      // leaving it unchanged.
      adLoaded = placementId == this@UnityAdsProvider.placementId
      notifyAvailabilityChanged(isAvailableState())
      if(placementId == null) return
      synchronized(listeners) {
        for(listener in listeners) {
          listener.onAdLoaded(placementId)
        }
      }
    }

    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, errorMessage: String?) {
      adLoaded = false
      notifyAvailabilityChanged(isAvailableState())
      // Retries the load straight away through onCreate.
      onCreate(null)
      synchronized(listeners) {
        for(listener in listeners) {
          listener.onAdClicked(errorMessage)
        }
      }
    }

    override fun onUnityAdsShowClick(placementId: String?) {}

    fun addListener(listener: PlacementCallbacks) {
      // Adding the same listener twice leaves a single entry, so each event reaches it once.
      if(listeners.contains(listener)) return
      synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: PlacementCallbacks) {
      synchronized(listeners) { listeners.remove(listener) }
    }
  }

  fun addListener(listener: PlacementCallbacks) {
    adCallbacks.addListener(listener)
  }

  fun removeListener(listener: PlacementCallbacks) {
    adCallbacks.removeListener(listener)
  }

  override fun showAd(activity: Activity?) {
    // Returns without showing when nothing is loaded or an ad screen is still alive.
    if(!isAvailableState()) return
    val metaData = PlayerMetaData(activity)
    metaData.setServerId(serverId)
    metaData.commit()
    // Cleared before showing, so isAvailableState stays false until the next onUnityAdsAdLoaded
    // for this placement.
    adLoaded = false
    UnityAds.show(activity, placementId, UnityAdsShowOptions(), adCallbacks)
  }

  override fun loadProvider(context: Activity, userId: String?, params: Map<String, String>?) {
    // The user id becomes the server id sent as player metadata on each show, and the "appId"
    // param becomes the Unity game id. For example, params {"appId" to "123"} start the SDK with
    // game id "123".
    initialize(context, userId, params!!["appId"])
  }

  override fun onCreate(current: Activity?) {
    UnityAds.load(placementId, adCallbacks)
  }

  fun initialize(activity: Activity?, serverId: String?, gameId: String?) {
    this.gameId = gameId
    this.serverId = serverId
    val listener = object : IUnityAdsInitializationListener {
      override fun onInitializationComplete() {
        notifyEnabledChanged(true)
      }

      override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        ErrorLogger.log("cant initialize UnityAds cause ${error?.name}: $message")
        notifyEnabledChanged(false)
      }
    }
    // Registered once, so the ad screen's opening and closing reach adActivityOpen.
    activity?.application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    activity?.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    UnityAds.initialize(activity?.applicationContext, gameId, false, listener)
  }

  override fun getConfig() = networkName
  override fun isSupported(activity: Activity) = true
  override fun createIntent(activity: Activity?): Intent? {
    return null
  }

  override fun isRewardedSupported(): Boolean {
    return rewardedSupported
  }
}
