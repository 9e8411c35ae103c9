package com.ixritec.common.gui.activities

import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import gift.freecards.apex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebviewActivityTest {
    @Test
    fun loadsTheUrlFromItsExtra() {
        // The URL reaches the activity only through the WEBVIEW_EXTRA_URL extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebviewActivity::class.java)
            .putExtra(WebviewActivity.WEBVIEW_EXTRA_URL, "http://127.0.0.1/agreement")
        // use closes the controller after the check, which ends the activity.
        Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().use { controller ->
            val webView = controller.get().findViewById<WebView>(R.id.root_wv)
            assertEquals("http://127.0.0.1/agreement", shadowOf(webView).lastLoadedUrl)
        }
    }
}
