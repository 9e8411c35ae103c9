// Stand-in for Unity Ads' full-screen ad screen (com.unity3d.services.ads.adunit.AdUnitActivity; the
// SDK is not served): it "plays" the rewarded video for VIDEO_MILLIS and closes; closed before that
// (back), the video counts as skipped. It tells the UnityAds stand-in, which reports to the app.
package com.unity3d.services.ads.adunit

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.unity3d.ads.UnityAds

class AdUnitActivity : Activity() {
    private val handler = Handler(Looper.getMainLooper())
    private var completed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Rewarded video" })
        UnityAds.onScreenShown()
        handler.postDelayed({
            completed = true
            finish()
        }, VIDEO_MILLIS)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        if (isFinishing) UnityAds.onScreenClosed(completed)
    }

    companion object {
        const val VIDEO_MILLIS = 5_000L
    }
}
