// Stand-in for the Unity Ads SDK (com.unity3d.ads; not served by any registry): initialisation with a
// game id, loading of a rewarded placement and its show in the stand-in ad screen (AdUnitActivity),
// each reported through the listeners the app hands in, on the main thread. A load first collects
// the ad signals through the tree's SCAR query-info generator (ads.query) and DispatchGroup.
package com.unity3d.ads

import adapter.AppInfo
import ads.query.QueryInfoGenerator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.ads2.AdFormat
import com.unity3d.scar.adapter.common.DispatchGroup
import com.unity3d.services.ads.adunit.AdUnitActivity
import request.AdRequestFactory

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String?)
    fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?)
    fun onUnityAdsShowStart(placementId: String?)
    fun onUnityAdsShowClick(placementId: String?)
    fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?)
}

class UnityAdsShowOptions

object UnityAds {
    enum class UnityAdsInitializationError { INVALID_ARGUMENT }
    enum class UnityAdsLoadError { INITIALIZE_FAILED }
    enum class UnityAdsShowError { NOT_READY, INVALID_ARGUMENT }
    enum class UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    private val main = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var initialized = false
    private val waitingLoads = ArrayList<Pair<String, IUnityAdsLoadListener>>()
    private val loaded = HashSet<String>()
    private var showing: Pair<String, IUnityAdsShowListener>? = null

    /** The server id of the player (PlayerMetaData), sent with each reward. */
    var serverId: String? = null
        internal set

    /**
     * testMode is ignored here; the real SDK serves test ads when it is set.
     */
    fun initialize(context: Context?, gameId: String?, testMode: Boolean, listener: IUnityAdsInitializationListener) {
        main.post {
            if (context == null || gameId.isNullOrEmpty()) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "no context or game id")
                return@post
            }
            this.context = context.applicationContext
            initialized = true
            listener.onInitializationComplete()
            val waiting = ArrayList(waitingLoads)
            waitingLoads.clear()
            waiting.forEach { (placementId, loadListener) -> load(placementId, loadListener) }
        }
    }

    /** A load before initialisation waits for it. */
    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        val context = context
        if (!initialized || context == null) {
            if (waitingLoads.none { it.first == placementId && it.second === listener }) waitingLoads += placementId to listener
            return
        }
        val group = DispatchGroup()
        group.enter()
        try {
            QueryInfoGenerator(AdRequestFactory()).generateQueryInfo(context, AdFormat.REWARDED, group, AppInfo())
        } catch (e: Exception) {
            group.leave()
        }
        // The load always succeeds here; the real SDK may report a failure such as no fill.
        group.notify {
            main.post {
                loaded += placementId
                listener.onUnityAdsAdLoaded(placementId)
            }
        }
    }

    fun show(activity: Activity?, placementId: String, options: UnityAdsShowOptions, listener: IUnityAdsShowListener) {
        if (activity == null || !loaded.remove(placementId)) {
            main.post {
                listener.onUnityAdsShowFailure(placementId,
                    if (activity == null) UnityAdsShowError.INVALID_ARGUMENT else UnityAdsShowError.NOT_READY, "not ready")
            }
            return
        }
        showing = placementId to listener
        activity.startActivity(Intent(activity, AdUnitActivity::class.java))
    }

    /** From the ad screen: the video started. */
    fun onScreenShown() {
        showing?.let { (placementId, listener) -> listener.onUnityAdsShowStart(placementId) }
    }

    /** From the ad screen: it closed, after the whole video or before its end. */
    fun onScreenClosed(completed: Boolean) {
        val (placementId, listener) = showing ?: return
        showing = null
        listener.onUnityAdsShowComplete(placementId,
            if (completed) UnityAdsShowCompletionState.COMPLETED else UnityAdsShowCompletionState.SKIPPED)
    }
}
