// Stand-in for the ayeT publisher SDK's entry class (com.ayetstudios.publishersdk.AyetSdk; the SDK is
// not served by any registry): initialisation with an app key, the user's balance reported through
// UserBalanceCallback on the main thread, and the offerwall shown in the stand-in wall screen
// (standin.WallActivity).
package com.ayetstudios.publishersdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
import com.ayetstudios.publishersdk.messages.SdkUserBalance
import standin.WallActivity

object AyetSdk {
    private var initialized = false
    private var userId: String? = null

    fun init(application: Application, userId: String?, callback: UserBalanceCallback, appKey: String?) {
        Handler(Looper.getMainLooper()).post {
            if (appKey.isNullOrEmpty()) {
                callback.initializationFailed()
                return@post
            }
            this.userId = userId
            initialized = true
            callback.userBalanceInitialized(SdkUserBalance(0, 0, 0))
        }
    }

    fun isInitialized(): Boolean = initialized

    fun showOfferwall(application: Application, placement: String?) {
        if (!initialized) return
        WallActivity.show(application, "ayeT: $placement", userId)
    }
}
