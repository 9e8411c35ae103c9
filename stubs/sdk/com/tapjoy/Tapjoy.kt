// Stand-in for the Tapjoy SDK (com.tapjoy; not served by any registry): connect with an SDK key, the
// user id, placements whose content is "ready" once the SDK is connected, and the offerwall content
// shown in the stand-in wall screen (standin.WallActivity). Each result reaches the app's listeners
// on the main thread, as the real SDK reports it.
package com.tapjoy

import android.app.Activity
import android.os.Handler
import android.os.Looper
import standin.WallActivity
import java.util.Hashtable

interface TJConnectListener {
    fun onConnectSuccess()
    fun onConnectFailure()
}

interface TJSetUserIDListener {
    fun onSetUserIDSuccess()
    fun onSetUserIDFailure(error: String)
}

interface TJPlacementListener {
    fun onRequestSuccess(placement: TJPlacement)
    fun onRequestFailure(placement: TJPlacement, error: TJError)
    fun onContentReady(placement: TJPlacement)
    fun onContentShow(placement: TJPlacement)
    fun onContentDismiss(placement: TJPlacement)
    fun onPurchaseRequest(placement: TJPlacement, request: TJActionRequest, productId: String)
    fun onRewardRequest(placement: TJPlacement, request: TJActionRequest, itemId: String, quantity: Int)
    fun onClick(placement: TJPlacement)
}

class TJActionRequest

class TJError(val code: Int, val message: String)

enum class TJStatus { TRUE, FALSE }

class TJPrivacyPolicy private constructor() {
    var subjectToGDPR: TJStatus? = null
        private set
    var userConsent: TJStatus? = null
        private set

    fun setSubjectToGDPR(status: TJStatus) {
        subjectToGDPR = status
    }

    fun setUserConsent(status: TJStatus) {
        userConsent = status
    }

    companion object {
        private val instance = TJPrivacyPolicy()

        fun getInstance(): TJPrivacyPolicy = instance
    }
}

class TJPlacement internal constructor(val name: String, private val listener: TJPlacementListener) {
    var isContentReady = false
        private set
    var isContentAvailable = false
        private set

    /** Content comes only for a connected SDK. */
    fun requestContent() {
        Tapjoy.main.post {
            if (!Tapjoy.isConnected()) {
                listener.onRequestFailure(this, TJError(0, "SDK not connected"))
                return@post
            }
            // Content is always available once connected; the real SDK may report no content for a
            // placement.
            isContentAvailable = true
            isContentReady = true
            listener.onRequestSuccess(this)
            listener.onContentReady(this)
        }
    }

    /** Shows the content once; it is used up when shown. */
    fun showContent() {
        val activity = Tapjoy.activity ?: return
        if (!isContentReady) return
        isContentReady = false
        isContentAvailable = false
        TapjoyConnectCore.shownWall = WallActivity.show(activity, "Tapjoy: $name", Tapjoy.userId) {
            TapjoyConnectCore.shownWall = 0
            listener.onContentDismiss(this)
        }
        listener.onContentShow(this)
    }
}

object Tapjoy {
    internal val main = Handler(Looper.getMainLooper())
    internal var activity: Activity? = null
    internal var userId: String? = null
    private var connected = false

    fun connect(activity: Activity, sdkKey: String?, flags: Hashtable<String, Any>?, listener: TJConnectListener) {
        this.activity = activity
        main.post {
            // Any non-empty key connects and the flags are ignored; the real SDK checks the key
            // with its servers.
            connected = !sdkKey.isNullOrEmpty()
            if (connected) listener.onConnectSuccess() else listener.onConnectFailure()
        }
    }

    fun isConnected(): Boolean = connected

    fun setUserID(userId: String?, listener: TJSetUserIDListener) {
        main.post {
            if (userId.isNullOrEmpty()) {
                listener.onSetUserIDFailure("empty user id")
            } else {
                this.userId = userId
                listener.onSetUserIDSuccess()
            }
        }
    }

    fun getPlacement(name: String, listener: TJPlacementListener): TJPlacement? = TJPlacement(name, listener)

    fun onActivityStart(activity: Activity?) {
        if (activity != null) this.activity = activity
    }

    fun onActivityStop(activity: Activity?) {
    }
}

object TapjoyConnectCore {
    internal var shownWall = 0

    fun isFullScreenViewOpen(): Boolean = shownWall != 0 && WallActivity.isOpen(shownWall)
}

object TJPlacementManager {
    fun dismissContentShowing(animated: Boolean) {
        WallActivity.close(TapjoyConnectCore.shownWall)
    }
}
