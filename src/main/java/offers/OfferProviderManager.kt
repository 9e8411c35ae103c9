/*
 * Holds one adapter per offer source and drives them through loading, readiness checks and the
 * activity lifecycle. Every adapter starts disabled. requestOffers takes a map keyed by source
 * name. It first marks every adapter initialized, then clears that flag for requested sources that
 * have parameters and loads them. Load results reach the registered listeners in one of two ways:
 * the shared listener list is passed straight to the adapter, or a wrapper relays them and reports
 * enabled state only once every requested source is settled. The listener list is shared across
 * these paths and is always walked or changed under its own lock.
 */
package offers

import ads.providers.AdGateProvider
import ads.providers.AdGemProvider
import ads.providers.PrivonorProvider
import ads.providers.AyetOfferwallAdapter
import ads.providers.BindingInflater
import ads.providers.FyberAdapter
import ads.providers.MiniGamesProvider
import ads.providers.MonlixAdapter
import ads.providers.TapResearchAdapter
import ads.providers.TapjoyAdapter
import ads.providers.UnityAdsProvider
import adprovider.AdProvider
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.callbacks.AppCallbacks
import com.tapjoy.TJPlacementManager
import com.tapjoy.TapjoyConnectCore

class OfferProviderManager {

    /**
     * Insertion order is kept, so iteration and getAvailableProviders follow the init order. PLANB
     * has no entry, so lookups for it return null.
     */
    private val providers: LinkedHashMap<OfferProvider, AdProvider> = LinkedHashMap()
    private val callbacks: MutableList<AdProvider.Listener> = mutableListOf()
    /**
     * Chooses in requestOffers between the relaying wrapper listener and handing over the shared
     * listener list itself.
     */
    private var callbacksEnabled: Boolean = false
    /**
     * Starts empty, so a first request with an empty user id is treated as the same user.
     */
    private var lastUserId = ""

    init {
        providers[OfferProvider.TAPJOY] = TapjoyAdapter()
        providers[OfferProvider.FYBER] = FyberAdapter()
        providers[OfferProvider.MINI_GAMES] = MiniGamesProvider()
        providers[OfferProvider.PRIVONOR] = PrivonorProvider()
        providers[OfferProvider.ADGEM] = AdGemProvider()
        providers[OfferProvider.ADGATE] = AdGateProvider()
        providers[OfferProvider.AYET] = AyetOfferwallAdapter()
        providers[OfferProvider.TAPRESEARCH] = TapResearchAdapter()
        providers[OfferProvider.UNITYADS] = UnityAdsProvider()
        providers[OfferProvider.MONLIX] = MonlixAdapter()
        providers[OfferProvider.POLLFISH] = BindingInflater()
        // Every adapter begins disabled until its own loading changes that.
        providers.values.forEach {
            it.setEnabled(false)
        }
    }

    var isUserMissing = false

    private var currentProvider: AdProvider? = null

    companion object {
        private var instance: OfferProviderManager? = null
        fun getInstance(): OfferProviderManager? {
            if (instance == null) {
                instance = OfferProviderManager()
            }
            return instance
        }

        var debugEnabled = false
        private val TAG = OfferProviderManager::class.java.name
    }

    fun applyProviderLabels() {
        for ((key, provider) in providers) {
            // A source with no label in the map gets an empty name rather than null.
            provider.prettyName = AppCallbacks.offerwallsNameMap[key] ?: ""
        }
    }

    fun getAvailableProviders(): ArrayList<AdProvider> {
        val result: ArrayList<AdProvider> = ArrayList()

        providers.values.forEach { it ->
            val privonorSkip = (it as? PrivonorProvider)?.hasFailed() == true
            // An PrivonorProvider that has failed or a TapResearchAdapter that is completed is left
            // out regardless of its other state.
            val tapresearchSkip = (it as? TapResearchAdapter)?.isCompleted == true || privonorSkip
            // Only adapters that are not flagged initialized and are in loading state qualify.
            // Since requestOffers flags every source it was not asked to load as initialized,
            // sources missing from the last offers map are excluded.
            if (!it.isInitialized() && !tapresearchSkip && it.isLoadingState()) {
                result.add(it)
            }
        }

        return result
    }

    fun checkProvidersReady(activity: Activity) {
        // Handles adapters that are enabled, not initialized and ready. Those not yet available
        // are created on the activity, and those already available are announced to every listener
        // as available.
        providers.values.forEach { it ->
            if (it.isEnabledState() && !it.isInitialized() && it.isReady()) {
                if (!(it.isAvailableState())) {
                    it.onCreate(activity)
                } else {
                    // Held so listeners added or removed from another thread do not change the
                    // list mid-iteration.
                    synchronized(callbacks) {
                        callbacks.forEach { cb ->
                            cb?.onAvailabilityChanged(it, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each lifecycle forwarder catches every Throwable per adapter, so one failing adapter does
     * not stop the rest from getting the event.
     */
    fun onActivityCreated(activity: Activity) {
        providers.values.forEach { adProvider ->
            try {
                adProvider.onCreate(activity)
            } catch (_: Throwable) {
            }
        }
    }

    fun onActivityDestroyed(activity: Activity) {
        providers.values.forEach { adProvider ->
            try {
                adProvider.onDestroy(activity)
            } catch (_: Throwable) {
            }
        }
    }

    fun onActivityPaused(activity: Activity) {
        providers.values.forEach { adProvider ->
            try {
                adProvider.onPause(activity)
            } catch (_: Throwable) {
            }
        }
    }

    fun onActivityResumed(activity: Activity) {
        providers.values.forEach { adProvider ->
            try {
                adProvider.onResume(activity)
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Adapters are reset here with no activity passed.
     */
    fun onActivityStopped() {
        providers.values.forEach { adProvider: AdProvider ->
            try {
                adProvider.onReset()
            } catch (_: Throwable) {
            }
        }
    }

    /** Forwards the app's activity lifecycle to the providers; registered by requestOffers. */
    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) =
            this@OfferProviderManager.onActivityCreated(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) = this@OfferProviderManager.onActivityResumed(activity)
        override fun onActivityPaused(activity: Activity) = this@OfferProviderManager.onActivityPaused(activity)
        override fun onActivityStopped(activity: Activity) = this@OfferProviderManager.onActivityStopped()
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) = this@OfferProviderManager.onActivityDestroyed(activity)
    }

    /**
     * Returns null for a source with no registered adapter, such as PLANB.
     */
    fun getProvider(provider: OfferProvider): AdProvider? {
        var adProvider: AdProvider? = null
        try {
            adProvider = providers[provider]
        } catch (e: IllegalArgumentException) {
        }
        return adProvider
    }

    fun setCallbacksEnabled(enabled: Boolean) {
        callbacksEnabled = enabled
    }

    fun addCallback(callback: AdProvider.Listener) {
        synchronized(callbacks) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: AdProvider.Listener) {
        synchronized(callbacks) {
            callbacks.remove(callback)
        }
    }

    /**
     * Acts only on the adapter chosen by setUserId, and only if it is not initialized and is
     * loading. If checkPermissions is false the adapter is resumed on the activity; otherwise
     * listeners are told it loaded.
     */
    fun showSelectedOffer(context: Activity) {
        val selectedOffer = currentProvider
        if (selectedOffer != null) {
            if (!selectedOffer.isInitialized() && selectedOffer.isLoadingState()) {
                if (!(selectedOffer.checkPermissions())) {
                    selectedOffer.onResume(context)
                } else {
                    synchronized(callbacks) {
                        callbacks.forEach { callback ->
                            callback?.onLoaded(selectedOffer, true)
                        }
                    }
                }
            }
        }
    }

    fun setUserId(userId: String?) {
        // A null id is recorded as missing and is looked up as the empty string, which matches no
        // source, so currentProvider becomes null.
        isUserMissing = userId == null
        currentProvider = providerByName(userId ?: "")
    }

    fun dismissFullScreenView() {
        // Dismisses only when Tapjoy reports its full-screen view is open.
        if (TapjoyConnectCore.isFullScreenViewOpen()) {
            TJPlacementManager.dismissContentShowing(true)
        }
    }

    fun requestOffers(
        context: Activity,
        offers: Map<String, Map<String, String>>?,
        callback: AdProvider.Callback?,
        userId: String,
        userRefCode: String
    ) {
        // With no offers map, nothing is registered and lastUserId keeps its old value.
        if (offers == null) return
        // Unregistering first means repeated requests leave the lifecycle forwarder registered
        // once, so each event reaches the adapters once.
        context.application.unregisterActivityLifecycleCallbacks(activityCallbacks)
        context.application.registerActivityLifecycleCallbacks(activityCallbacks)
        providers.values.forEach { it.setInitialized(true) }
        for (offerId in offers.keys) {
            // Names that are not exact OfferProvider constants, for example "tapjoy" or "FOO", are
            // skipped.
            val provider = providerByName(offerId) ?: continue
            val params = offers[offerId]
            // A source with null or empty params stays initialized and is therefore not loaded,
            // unless the user id changed. A completed TapResearch adapter is treated the same way.
            // For example, {"FYBER": {"k":"v"}} clears the flag for FYBER only.
            var isInitialized = params == null || params.isEmpty()
            isInitialized = isInitialized || (provider as? TapResearchAdapter)?.isCompleted == true
            provider.setInitialized(isInitialized)
            // Ayet is identified by the referral code; every other adapter gets the user id.
            val pUserId = if (provider is AyetOfferwallAdapter) userRefCode else userId
            // Skip unless the provider still needs loading or the user has changed since the last request
            if ((provider.isInitialized() || provider.isEnabledState() && !provider.isValidParams(params)) && lastUserId == userId) {
                continue
            }
            if (callbacksEnabled) {
                provider.load(
                    context,
                    pUserId,
                    params,
                    listOf(object : AdProvider.Listener {
                        override fun onLoaded(adProvider: AdProvider, loaded: Boolean) {
                            synchronized(callbacks) {
                                callbacks.forEach { adapter ->
                                    adapter?.onLoaded(adProvider, loaded)
                                }
                            }
                        }

                        override fun onEnabledChanged(adProvider: AdProvider, enabled: Boolean) {
                            // Relays enabled changes only once every requested source has settled,
                            // then reports all of them together.
                            if (checkAllReady(offers)) {
                                notifyProviders(offers)
                            }
                        }

                        override fun onAvailabilityChanged(adProvider: AdProvider, available: Boolean) {
                            synchronized(callbacks) {
                                callbacks.forEach { adapter ->
                                    adapter?.onAvailabilityChanged(adProvider, available)
                                }
                            }
                        }
                    }),
                    callback
                )
            } else {
                provider.load(context, pUserId, params, callbacks, callback)
            }
        }
        // Set after the loop, so the skip check above always compares against the previous
        // request's user id.
        lastUserId = userId
    }

    private fun checkAllReady(offers: Map<String, Map<String, String>>): Boolean {
        var result = true
        for (offerId in offers.keys) {
            val provider = providerByName(offerId)
            val params = offers[offerId]
            if (provider == null) continue
            // A source counts as settled if it is initialized or its availability differs from its
            // enabled state. For example, not initialized, available and disabled is settled,
            // while available and enabled is not. A single unsettled source makes the whole result
            // false.
            val isReady = provider.isInitialized() || provider.isAvailable() != provider.isEnabledState()
            result = result and isReady
        }
        return result
    }

    private fun notifyProviders(offers: Map<String, Map<String, String>>) {
        // Sends each requested, known source's current enabled state to every listener, in the
        // order of the offers map.
        for (offerId in offers.keys) {
            val provider = providerByName(offerId)
            if (provider == null) continue
            synchronized(callbacks) {
                callbacks.forEach { cb ->
                    cb?.onEnabledChanged(provider, provider.isEnabledState())
                }
            }
        }
    }

    private fun providerByName(name: String): AdProvider? {
        var provider: AdProvider? = null
        try {
            // valueOf needs an exact, case-sensitive constant name. An unknown or empty name
            // throws, and the catch turns that into null.
            provider = providers[OfferProvider.valueOf(name)]
        } catch (e: IllegalArgumentException) {
        }
        return provider
    }
}
