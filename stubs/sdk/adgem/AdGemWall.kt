// Stand-in for the AdGem SDK's public API (adgem.*; the SDK is not served by any registry): the
// player's metadata, the offer wall's state callbacks and the wall itself, shown in the stand-in wall
// screen (standin.WallActivity) at the address that the tree's AdGem API client (adsdk.api.AdApiClient)
// builds. The wall reports ready (state 6) once a callback is registered, and closed when its screen
// closes.
package adgem

import adsdk.api.AdApiClient
import android.app.Activity
import android.os.Handler
import android.os.Looper
import standin.WallActivity
import util.AppSession
import java.util.UUID

interface AdGemWallCallback {
    fun onOfferWallStateChanged(state: Int)
    fun onOfferWallClosed()
    fun onOfferWallReward(points: Int)
}

class AdGemMetaData private constructor(val userId: String?) {
    class Builder {
        private var userId: String? = null

        fun setUserId(userId: String) = apply { this.userId = userId }

        fun build() = AdGemMetaData(userId)
    }
}

class AdGemWall private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private val callbacks = ArrayList<AdGemWallCallback>()
    private val session = AppSession()
    private var metaData: AdGemMetaData? = null

    var isOfferWallReady = false
        private set

    fun setPlayerMetaData(metaData: AdGemMetaData) {
        this.metaData = metaData
    }

    fun registerOfferWallCallback(callback: AdGemWallCallback) {
        callbacks += callback
        main.post {
            isOfferWallReady = true
            callback.onOfferWallStateChanged(STATE_READY)
        }
    }

    fun showOfferWall(activity: Activity) {
        if (!isOfferWallReady) return
        val client = AdApiClient(activity, session, BASE_URL)
        metaData?.userId?.let { client.setExtraFields(mapOf("player_id" to it)) }
        val url = client.buildWallUrl(UUID.randomUUID().toString())
        WallActivity.show(activity, "AdGem", url) {
            callbacks.forEach { it.onOfferWallClosed() }
        }
    }

    companion object {
        private const val STATE_READY = 6
        private const val BASE_URL = "https://api.adgem.example/v1/"
        private val instance = AdGemWall()

        fun get(): AdGemWall = instance
    }
}
