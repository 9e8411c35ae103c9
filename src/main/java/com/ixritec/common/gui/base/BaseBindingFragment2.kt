/*
 * Adds rewarded-ad handling to the binding fragment. onCreate builds one AdOfferController for the
 * hosting BaseActivity. onStart and onStop attach and detach this fragment as its listener, so ad
 * states arrive only while the fragment is started. showAd shows a ready ad at once. Otherwise it
 * shows the threshold dialog and waits until a READY_TO_SHOW report or the main-thread timeout
 * ends the wait through stopWaitingForAd. A successful profile result also starts the offer
 * providers.
 */
package com.ixritec.common.gui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.profile.ProfileResult
import app.twitch.AdOfferController
import app.twitch.AdState
import app.twitch.AdStateListener
import gift.freecards.apex.R
import offers.OfferProviderManager

/**
 * A binding fragment of the screens that offer rewarded video ads and offerwalls: it follows the
 * ad states of an AdOfferController while started, and shows an ad once one is ready.
 */
abstract class BaseBindingFragment2<VB : ViewBinding>(layoutId: Int, title: String?) :
    BaseBindingFragment<VB>(layoutId, title), AdStateListener {

    /** The app's offerwall providers. */
    protected val offerProvider: OfferProviderManager?
        get() = OfferProviderManager.getInstance()

    /**
     * Stays null when the activity is not a BaseActivity or no OfferProviderManager exists; every
     * use is null-safe, so ad calls then do nothing.
     */
    private var adController: AdOfferController? = null

    /**
     * True from a showAd that found no ready ad until a ready state or the timeout ends the wait.
     */
    private var waitingForAd = false

    /**
     * Only ever holds the wait timeout, so clearing all its messages cancels just that.
     */
    private val adTimeout = Handler(Looper.getMainLooper())

    /** Fills the views of the inflated binding. */
    abstract fun VB.onBindingCreated(view: View, savedInstanceState: Bundle?)

    final override fun initViews(binding: VB, view: View, savedInstanceState: Bundle?) {
        binding.onBindingCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity as? BaseActivity ?: return
        val offers = OfferProviderManager.getInstance() ?: return
        adController = AdOfferController(activity, offers).also { getLifecycleCallbacks().add(it) }
    }

    override fun onStart() {
        super.onStart()
        adController?.registerProviderListener()
        adController?.addListener(this)
    }

    override fun onStop() {
        adController?.removeListener(this)
        adController?.unregisterProviderListener()
        super.onStop()
    }

    /**
     * A successful profile starts the offerwall and video providers it lists, for its user, and
     * selects the wall it names.
     */
    override fun onDataReceived(result: ProfileResult) {
        super.onDataReceived(result)
        val data = result.data
        // success must be exactly true, and null counts as failure, as does a data exception.
        if (result.success != true || data == null || data.exception != null) return
        val user = data.user ?: return
        // A missing userId is passed as an empty string.
        offerProvider?.requestOffers(requireActivity(), data.offerProviders, this, user.id.toString(), user.userId ?: "")
        offerProvider?.setUserId(data.currentOfferProvider)
    }

    /**
     * The ad states since the last call, oldest first. A ready ad that [showAd] waits for is
     * shown from here, so an override calls super.
     */
    override fun onAdStatesChanged(states: List<AdState>) {
        // Only the newest state counts, so the list must not be empty: [READY_TO_SHOW,
        // AD_WATCHING] shows no ad, while any list ending in READY_TO_SHOW does.
        if (waitingForAd && states.last() == AdState.READY_TO_SHOW) {
            stopWaitingForAd()
            adController?.showAd()
        }
    }

    fun isVideoAvailable(): Boolean = adController?.canShowAd() == true

    /**
     * Shows a rewarded video ad; while none is ready the ad threshold dialog shows, for at most
     * [AD_WAIT_MILLIS], after which the controller reports AD_WAITING_TIMEOUT.
     */
    fun showAd() {
        val controller = adController ?: return
        if (controller.isRewardedReady()) {
            controller.showAd()
            return
        }
        // A second call while waiting posts a second timeout; stopWaitingForAd removes both.
        waitingForAd = true
        showAdThresholdDialog()
        adTimeout.postDelayed({
            if (waitingForAd) {
                stopWaitingForAd()
                controller.onAdWaitingTimeout()
            }
        }, AD_WAIT_MILLIS)
    }

    private fun stopWaitingForAd() {
        waitingForAd = false
        adTimeout.removeCallbacksAndMessages(null)
        dismissAdThresholdDialog()
    }

    /** Opens the list of the offerwalls. */
    fun showOffers() {
        findNavController().navigate(R.id.nav_offers)
    }

    /** Shown while [showAd] waits for an ad. */
    open fun showAdThresholdDialog() {
    }

    open fun dismissAdThresholdDialog() {
    }

    companion object {
        const val AD_WAIT_MILLIS = 15_000L
    }
}
