package app.gamepopup

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads the game once the first page, [webIndexUrl], is there: the bridge is added then, so the
 * game's page finds it.
 */
class WebPlayerClient(
    private val webIndexUrl: String,
    private val webGameUrl: String,
    private val bridge: GamePlayerBridge,
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        if (url == webIndexUrl) {
            view.addJavascriptInterface(bridge, "GamePlayerBridge")
            view.loadUrl(webGameUrl)
        }
    }
}
