/*
 * Shows one web page: onCreate inflates the layout, finds the WebView, configures it through
 * setupWebView and then loads the URL passed in the WEBVIEW_EXTRA_URL intent extra. setupWebView
 * must run before loadUrl so that the first page gets these settings.
 */
package com.ixritec.common.gui.activities

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixritec.common.gui.base.BaseActivity
import gift.freecards.apex.R

class WebviewActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key that onCreate reads; callers put the page URL under it.
         */
        const val WEBVIEW_EXTRA_URL = "WEBVIEW_EXTRA_URL"
    }

    private lateinit var webView: WebView

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = false
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.setSupportMultipleWindows(false)
        webView.settings.setSupportZoom(false)
        webView.settings.defaultTextEncodingName = "utf-8"
        webView.settings.domStorageEnabled = true
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.allowFileAccess = true
        webView.settings.useWideViewPort = false

        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to an external browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()

        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    override fun onBackPressed() {
        // Finishes at once, so pages visited inside the WebView are not stepped back through.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The up arrow is shown only when an action bar exists; the safe call skips it
        // otherwise.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setContentView(R.layout.activity_webview)

        // The lateinit field is assigned here, after setContentView; any earlier use throws.
        webView = findViewById(R.id.root_wv)

        setupWebView()

        val url: String? = intent.getStringExtra(WEBVIEW_EXTRA_URL)

        // A missing or empty extra leaves the WebView blank.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }
}
