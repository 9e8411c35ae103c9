/*
 * Tracks a rewarded Unity Ads offer and reports it to listeners as batches of AdState values.
 * Provider availability, placement callbacks, showAd and the waiting timeout all go through
 * setState, which records the state, queues it under a lock and flushes the queue to the
 * listeners. Until onAttach runs the provider is null, so provider calls are skipped.
 */
package app.twitch

import android.app.Activity
import android.os.Bundle
import android.view.View
import ads.providers.UnityAdsProvider
import adprovider.AdProvider
import app.ads.PlacementCallbacks
import app.localization.ThreadSafeSet
import com.ixritec.common.gui.base.BaseActivity
import com.ixritec.common.gui.base.ScreenCallbacks
import offers.OfferProvider
import offers.OfferProviderManager

class AdOfferController(
    baseActivity: BaseActivity,
    private val offerManager: OfferProviderManager
) : ScreenCallbacks() {

    private var baseActivity: BaseActivity? = baseActivity

    private val listeners = ThreadSafeSet<AdStateListener>()

    private var unityAdsController: UnityAdsProvider? = null

    private val adListener = object : PlacementCallbacks {
        override fun loadPlacement() {
            setState(AdState.AD_SKIPPED)
        }

        override fun dispose() {
            setState(AdState.AD_ERROR)
        }

        override fun reset() {
            setState(AdState.AD_WATCHED)
        }
    }

    private val providerListener = object : AdProvider.Listener {
        override fun onLoaded(provider: AdProvider, loaded: Boolean) {
        }

        override fun onEnabledChanged(provider: AdProvider, enabled: Boolean) {
        }

        // Only Unity Ads availability matters here. Events from other providers, and load or
        // enable changes, are ignored, and all of these arrive only after
        // registerProviderListener.
        override fun onAvailabilityChanged(provider: AdProvider, available: Boolean) {
            if (provider is UnityAdsProvider) {
                setState(if (available) AdState.READY_TO_SHOW else AdState.NOT_READY_TO_SHOW)
            }
        }
    }

    private var currentState = AdState.NOT_READY_TO_SHOW

    private fun setState(newState: AdState) {
        currentState = newState
        // The state is appended under the same lock notifyListeners takes, so no flush sees a
        // partial batch.
        synchronized(pendingStates) {
            pendingStates.add(newState)
        }
        notifyListeners()
    }

    fun isRewardedReady(): Boolean {
        val unityAdsController = unityAdsController

        return if (unityAdsController?.isInitialized() == false) {
            unityAdsController?.isAvailableState() == true
        } else {
            false
        }
    }

    private fun notifyListeners() {
        synchronized(pendingStates) {
            val states = ArrayList(pendingStates)
            // Listeners get a copy of the whole queue, and the queue is cleared only if someone
            // received it. States raised before the first listener therefore arrive later, in
            // order: NOT_READY_TO_SHOW then READY_TO_SHOW with no listeners gives one call
            // carrying both.
            if (states.isNotEmpty() && listeners.isNotEmpty()) {
                listeners.forEach {
                    it.onAdStatesChanged(states)
                }
                pendingStates.clear()
            }
        }
    }

    fun addListener(listener: AdStateListener) {
        listeners.add(listener)
        unityAdsController?.addListener(adListener)
        notifyListeners()
    }

    fun removeListener(listener: AdStateListener) {
        // While an ad is playing the removal is ignored, so the listener stays registered and
        // receives the outcome state.
        if (currentState != AdState.AD_WATCHING) {
            listeners.remove(listener)
            unityAdsController?.removeListener(adListener)
        }
    }

    override fun onAttach(activity: Activity, rootView: View, state: Bundle?) {
        offerManager.setCallbacksEnabled(true)
        // The cast needs a UnityAdsProvider under that key and throws on anything else, null
        // included.
        unityAdsController = offerManager.getProvider(OfferProvider.UNITYADS) as UnityAdsProvider
    }

    override fun onRelease() {
        baseActivity = null
    }

    fun canShowAd(): Boolean {
        if (unityAdsController?.isInitialized() == false) {
            // Not ready to show yet
            return false
        }

        return true
    }

    fun showAd() {
        // AD_WATCHING is queued before the ad starts, so listeners and removeListener see it
        // during playback; after onRelease the activity passed is null.
        setState(AdState.AD_WATCHING)
        unityAdsController?.showAd(baseActivity)
    }

    fun registerProviderListener() {
        offerManager.addCallback(providerListener)
    }

    fun unregisterProviderListener() {
        offerManager.removeCallback(providerListener)
    }

    fun onAdWaitingTimeout() {
        setState(AdState.AD_WAITING_TIMEOUT)
    }

    /**
     * This controller's own queue, so its states reach only its listeners; it starts with
     * NOT_READY_TO_SHOW, so the first listener always receives an initial state.
     */
    private val pendingStates = mutableListOf(AdState.NOT_READY_TO_SHOW)
}
