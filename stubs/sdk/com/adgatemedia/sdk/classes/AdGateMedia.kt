// Stand-in for the AdGate Media SDK (com.adgatemedia.sdk.classes.AdGateMedia; not served by any
// registry): an offer wall that loads for a wall code and user, then shows once in the stand-in wall
// screen (standin.WallActivity); load and close results reach the app's callbacks on the main thread.
package com.adgatemedia.sdk.classes

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import standin.WallActivity

class AdGateMedia private constructor() {
    private var debug = false
    private var wall: String? = null

    fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    fun loadOfferWall(context: Context?, wallCode: String, userId: String?, subIds: HashMap<String?, Any?>,
                      onLoaded: () -> Unit, onFailed: (String) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (context == null || wallCode.isEmpty() || userId.isNullOrEmpty()) {
                wall = null
                onFailed("wall code and user id are needed")
            } else {
                wall = "$wallCode / $userId"
                onLoaded()
            }
        }
    }

    /** Shows the loaded wall; it has to be loaded again after it closes. */
    fun showOfferWall(activity: Activity, onClosed: () -> Unit) {
        val details = wall ?: return
        wall = null
        WallActivity.show(activity, "AdGate Media", details, onClosed)
    }

    companion object {
        private var instance: AdGateMedia? = null

        fun initializeSdk(activity: Activity) {
            if (instance == null) instance = AdGateMedia()
        }

        fun getInstance(): AdGateMedia = instance ?: throw IllegalStateException("initializeSdk first")
    }
}
