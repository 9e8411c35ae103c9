// Stand-in for the TapResearch SDK's public API (com.tapr.sdk; not served by any registry). The tree
// holds the SDK's internals: configure sets up its context (app.core.SdkContext) with the API key and
// the user id goes to its components. A placement is ready, with its survey wall, once asked for; the
// wall shows in the stand-in wall screen (standin.WallActivity). Results reach the app's listeners on
// the main thread.
package com.tapr.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.SdkContext
import standin.WallActivity

interface PlacementListener {
    fun onPlacementReady(placement: TRPlacement?)
}

fun interface SurveyListener {
    fun onSurveyWallDismissed()
}

class TRPlacement internal constructor(val placementIdentifier: String, val placementCode: Int) {
    val isSurveyWallAvailable: Boolean
        get() = placementCode != PLACEMENT_CODE_SDK_NOT_READY

    fun showSurveyWall(listener: SurveyListener?) {
        val context = TapResearch.getInstance().context ?: return
        WallActivity.show(context, "TapResearch: $placementIdentifier", SdkContext.getComponents().userId) {
            listener?.onSurveyWallDismissed()
        }
    }

    companion object {
        const val PLACEMENT_CODE_SDK_NOT_READY = -1
    }
}

class TapResearch private constructor() {
    internal var context: Context? = null

    fun setUniqueUserIdentifier(userId: String) {
        SdkContext.getComponents().setUserId(userId)
    }

    /** A placement of a configured SDK is ready with its wall; without configure it is not. */
    fun initPlacement(placementId: String, listener: PlacementListener) {
        Handler(Looper.getMainLooper()).post {
            // Every placement of a configured SDK gets a wall here; the real SDK asks its servers.
            val code = if (context != null) 0 else TRPlacement.PLACEMENT_CODE_SDK_NOT_READY
            listener.onPlacementReady(TRPlacement(placementId, code))
        }
    }

    companion object {
        private val instance = TapResearch()

        fun configure(apiKey: String?, activity: Activity) {
            if (apiKey.isNullOrEmpty()) return
            SdkContext.init(activity, apiKey)
            instance.context = activity
        }

        fun getInstance(): TapResearch = instance
    }
}
