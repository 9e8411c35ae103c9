/*
 * Shows a Twitch player inside a WebView and lets the user move through a list of channels held by
 * PaySystemRepository.playerState. onAttach binds the views and calls setupPlayer, which either
 * rebuilds the channel list or resumes a saved player. A fresh load fills placeholders in the
 * player HTML. Next and previous rewrite the iframe's channel through JavaScript instead of
 * reloading the page. The WebViewClient, the touch listener and the Handler share a set of flags
 * (touchHeld, offline, needsReload, hasSavedState, channelSwitchPending, errorCount) that decide
 * between retrying, showing the no-internet alert and returning to the menu layout.
 */
package app.twitch

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import analytics.Analytics.logEvent
import app.dialog.noInternetAlert as noInternetAlertWithDefaults
import app.localization.AppHelper
import app.messages.PaySystemRepository
import app.style.StyleReader
import appconfig.AppConfigHolder as AppSettings
import app.ui.makeGone
import app.ui.makeInvisible
import app.ui.makeVisible
import app.ui.setVisibility
import gift.freecards.apex.R

/**
 * onClose is invoked each time onChannelSwitched runs: after the channel-switch script returns,
 * and from onPageFinished when a switch is still pending.
 */
class TwitchPlayerView(var onClose: (() -> Unit)? = null) : BaseVideoFragment() {

    companion object

    /**
     * Loads the player HTML into a new off-screen WebView, with width and height set to 0, so it
     * can later be swapped in by showPlayer. The callback runs synchronously inside init, before
     * the page has finished loading. It receives null only when loading throws.
     */
    class PlayerPreloader(context: Context, videoId: String, callback: (webView: WebView?) -> Unit) {
        init {
            val preloader = WebView(context);
            AppHelper.configureWebView(preloader);

            try {
                preloader.loadDataWithBaseURL(
                    "https://player.twitch.tv/",
                    PaySystemRepository.playerState.getPlayerHtml()
                        .replace("mWidth", "0")
                        .replace("mHeight", "0")
                        .replace("mVideoId", videoId),
                    "text/html",
                    "utf-8",
                    null
                )

                callback(preloader);
            } catch (ex: Exception) {
                callback(null);
            }
        }
    }

    private var webView: WebView? = null;
    private var progressBar: ProgressBar? = null;
    private var controlsLayout: ViewGroup? = null;
    private var prevButton: ImageButton? = null;
    private var playButton: ImageButton? = null;
    private var nextButton: ImageButton? = null;
    private val videoIds: ArrayList<String> = ArrayList();
    /**
     * Stays -1 until loadVideoList picks a channel. showNext and showPrevious assume it indexes
     * videoIds.
     */
    private var currentIndex: Int = -1;
    /**
     * Set when a player is restored or a preloaded view is expected. onPageFinished consumes it
     * once to trigger switchChannel.
     */
    private var hasSavedState: Boolean = false;
    /**
     * Set by the error handler for connection and DNS failures. setupPlayer then shows the
     * no-internet alert, whose callback recomputes it from StyleReader.isOnline().
     */
    private var needsReload: Boolean = false;
    private var playbackEnded: Boolean = false;
    /**
     * Marks that a channel-switch script was sent, so onPageFinished can report the switch once.
     */
    private var channelSwitchPending: Boolean = false;
    /**
     * True for about 500 ms after any touch on the player. shouldOverrideUrlLoading uses it to
     * tell user-triggered exit URLs from others.
     */
    private var touchHeld: Boolean = false;
    /**
     * Counts DNS-failure retries and is reset to 0 on every finished page.
     */
    private var errorCount = 0;
    private var offline = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. The
     * delayed flag resets and the resize run there.
     */
    private val handler = Handler();

    override fun getStatePrefix(): String {
        return "twitch";
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it stops playback and shows the
     * menu layout on the UI thread.
     */
    fun resetUi() {
        getActivity()?.runOnUiThread {
            resetPlayer();
        }
    }

    /**
     * Defers the load to the WebView's queue. loadPlayerHtml reads the view's current width and
     * height when it runs.
     */
    private fun loadVideo(videoId: String) {
        webView?.post {
            loadPlayerHtml(videoId);
        }
    }

    private fun setupPlayer(savedInstanceState: Bundle?) {
        // This local only reflects whether a bundle was passed. It shadows the field of the same
        // name, which is assigned below on restore.
        val hasSavedState = savedInstanceState != null;
        touchHeld = false;
        AppHelper.configureWebView(webView, webViewClient, touchListener);

        // Parsed as (offline && !touchHeld) || needsReload. Since touchHeld was just cleared, the
        // alert shows whenever offline or needsReload is set.
        if (offline && !touchHeld || needsReload) {
            getActivity()?.let { noInternetAlertWithDefaults(it, {
                offline = false;
                needsReload = !StyleReader.isOnline();
                resetUi();
            }).show(); };
        }

        // The list is rebuilt when any of these holds, so every call with a null bundle (as from
        // the error and exit-URL paths) ends in loadVideoList.
        if (!isInitialized() || getVideoId() == null || !hasSavedState || (AppSettings.isCybersportEnabled() && !isPlaying())) {
            loadVideoList();
        } else {
            if (isPlaying()) {
                if (hasSavedState) {
                    updateNavButtons();
                    controlsLayout?.makeInvisible();
                    requireViewById(R.id.playerHeader).makeVisible();
                    findControlView<View>(R.id.playerContainer)?.makeVisible();
                    findControlView<View>(R.id.panelTop)?.makeGone();
                    findControlView<View>(R.id.panel_top)?.makeGone();
                    progressBar?.makeGone();
                    webView?.makeVisible();
                    controlsLayout?.makeVisible();

                    // The bundle comes from onCreateState. After restoring, the iframe is resized
                    // 500 ms later so it matches the WebView's size.
                    val webViewState = savedInstanceState?.getBundle("webViewState");
                    if (webViewState != null) {
                        this.hasSavedState = true;
                        webView?.restoreState(webViewState);
                        handler.postDelayed(::onRestoreResize, 500);
                    }
                } else {
                    showWebView(null, null);
                }
            } else {
                resetUi();
            }
        }
    }

    /**
     * Without a current video id the menu layout is shown instead. Otherwise the player is shown
     * on the UI thread.
     */
    private fun showWebView(cachedView: WebView?, savedState: Bundle?) {
        val videoId = getVideoId();
        if (videoId == null) {
            showNoVideos();
            return; 
        }

        getActivity()?.runOnUiThread {
            showPlayer(cachedView, savedState, videoId);
        }
    }

    private fun hidePlayer() {
        webView!!.makeGone();
        controlsLayout?.makeGone();
        requireViewById(R.id.playerHeader).makeGone();
        findControlView<View>(R.id.playerContainer)?.makeGone();
        findControlView<View>(R.id.main_menu_watch_streams_btn)?.makeGone();
        findControlView<View>(R.id.panel_top)?.makeVisible();
        findControlView<View>(R.id.panelTop)?.makeVisible();
    }

    private fun onRestoreResize() {
        resizeFrame();
    }

    /**
     * Two paths. A cached WebView with no saved state is swapped straight in. Otherwise the
     * spinner shows while the state is restored or fresh HTML is loaded.
     */
    private fun showPlayer(cachedView: WebView?, savedState: Bundle?, videoId: String) {
        logEvent("twitch_play_pressed");

        if (cachedView != null && savedState == null) {
            val header = requireViewById(R.id.playerHeader);
            // If the header is not a RelativeLayout, the swap is skipped but the player layout is
            // still shown.
            val webviewRow: RelativeLayout? = header as? RelativeLayout?;
            val layoutParams = webView?.layoutParams;
            val currentWebView = webView;
            val currentId = currentWebView?.id;
            
            // The cached view takes the old view's id and layout params, so later lookups and
            // layout treat it as the same view. It is then wired to this fragment's client and
            // touch listener.
            if (webviewRow != null && layoutParams != null && currentId != null) {
                webviewRow.removeView(currentWebView);
                cachedView.id = currentId;
                cachedView.layoutParams = layoutParams;
                webviewRow.addView(cachedView);
                webView = cachedView;
                AppHelper.configureWebView(cachedView, webViewClient, touchListener);
                PaySystemRepository.playerState.setChannel(null);
            }

            webView?.makeVisible();
            controlsLayout?.makeVisible();
            requireViewById(R.id.playerHeader).makeVisible();
            findControlView<View>(R.id.playerContainer)?.makeVisible();
            findControlView<View>(R.id.main_menu_watch_streams_btn)?.makeGone();
            findControlView<View>(R.id.panelTop)?.makeGone();
            findControlView<View>(R.id.panel_top)?.makeGone();
            setPlaying(true);
            // The preloaded page was built for whatever channel PlayerPreloader got, so the iframe
            // is pointed at the current video id.
            if (hasSavedState) {
                switchChannel();
            }
            return;
        }

        webView?.makeInvisible();
        controlsLayout?.makeInvisible();
        requireViewById(R.id.playerHeader).makeVisible();
        findControlView<View>(R.id.playerContainer)?.makeVisible();
        findControlView<View>(R.id.main_menu_watch_streams_btn)?.makeGone();
        findControlView<View>(R.id.panelTop)?.makeGone();
        findControlView<View>(R.id.panel_top)?.makeGone();
        progressBar?.makeVisible();

        // Restoring state skips the spinner. hasSavedState makes onPageFinished switch the channel
        // once the player page reports finished.
        if (savedState != null) {
            progressBar?.makeGone();
            webView?.makeVisible();
            controlsLayout?.makeVisible();
            setPlaying(true);
            hasSavedState = true;
            webView?.restoreState(savedState);
        } else {
            loadVideo(videoId);
        }
    }

    private fun showNoVideos() {
        getActivity()?.runOnUiThread {
            hidePlayer();
        }
    }

    /**
     * When offline, only the alert shows, and its callback does nothing. Otherwise the WebView
     * state is stored in the repository when it accepts saved state, and playback is reset.
     */
    private fun onPlayClick(a: Activity, v: View) {
        if (!StyleReader.isOnline()) {
            noInternetAlertWithDefaults(a, {}).show();
            return;
        }

        val ps = PaySystemRepository;
        if (ps.playerState.isSavedStateAvailable()) {
            val newSaved = Bundle();
            webView?.saveState(newSaved);
            ps.playerState.saveBundle(newSaved);
        }

        resetUi();
    }

    /**
     * Sets the first iframe's width and height to the WebView's current size in pixels. The
     * script's result is ignored.
     */
    private fun applyFrameSize() {
        val height = webView?.height;
        webView?.let { webView ->
        val js = """(function() {
                                                    var frame = document.getElementsByTagName('iframe')[0];
                                                    var src = frame.src;
                                                    frame.width = ${webView.width};
                                                    frame.height = $height; 
                                                    
                                                    return frame.src;
                                                })();""";
            webView?.evaluateJavascript(js) { result ->
            }
        };
    }
    /**
     * Replaces the channel in the iframe's src in place. For example, src "…?channel=abc&parent=x"
     * gives start = index of "channel=" + 8 and end = the first '&' after it, so "abc" is replaced
     * by getVideoId().
     */
    private fun applyChannelSwitch() {
        val height = webView?.height;
        webView?.let { webView ->
            val js = """(function() {
                                                    var frame = document.getElementsByTagName('iframe')[0];
                                                    var src = frame.src;
                                                    frame.width = ${webView.width};
                                                    frame.height = $height; 
                                                    
                                                    var indexOfStartChannelName = src.indexOf('channel=') + 8
                                                    var indexOfEndChannelName = src.substring(indexOfStartChannelName).indexOf('&') + indexOfStartChannelName
                                                    var channelName = src.substring(indexOfStartChannelName, indexOfEndChannelName);
                                                    frame.src = src.replace(channelName, '${getVideoId()}');
                                                    
                                                    return frame.src;
                                                })();""";
            // Set before the script runs. Both the script callback and a later onPageFinished on
            // the player URL can report the switch.
            channelSwitchPending = true;
            webView?.evaluateJavascript(js) { result ->
                onChannelSwitched(result);
            }
        };
    }

    /**
     * The script's returned src is not used. Only onClose is fired.
     */
    private fun onChannelSwitched(result: String?) {
        onClose?.invoke();
    }

    /**
     * Shown only with at least two channels. Visibility depends on the list size, not on the
     * index.
     */
    private fun updateNavButtons() {
        prevButton?.setVisibility(videoIds.size > 1);
        nextButton?.setVisibility(videoIds.size > 1);
    }

    /**
     * Keeps the previous channel if it is still in the list, otherwise starts at index 0. It
     * always ends with resetUi, so the menu layout shows rather than a playing player.
     */
    private fun loadVideoList() {
        videoIds.clear();
        val savedVideoIds = PaySystemRepository.playerState.getChannels();
        if (savedVideoIds != null) {
            videoIds.addAll(savedVideoIds);
        }

        if (videoIds.isEmpty()) {
            showNoVideos();
        } else {
            val prevVideoId = getVideoId();
            if (prevVideoId != null && videoIds.any { it == prevVideoId }) {
                setCurrentIndex(videoIds.indexOf(prevVideoId));
            } else {
                setCurrentIndex(0);
                setVideoId(videoIds[currentIndex]);
            }
            setInitialized(true);
            resetUi();
        }
    }

    private fun setCurrentIndex(index: Int) {
        updateNavButtons();
        currentIndex = index;
    }

    private fun switchChannel() {
        webView?.post {
            applyChannelSwitch();
        }
    }

    /**
     * Wraps around: with 3 channels at index 0 it moves to index 2. Requires a non-empty list,
     * since an empty one would index -1.
     */
    private fun showPrevious() {
        if (currentIndex - 1 >= 0) {
            setCurrentIndex(currentIndex - 1);
        } else {
            setCurrentIndex(videoIds.size - 1);
        }
        setVideoId(videoIds[currentIndex]);
        setInitialized(true);

        switchChannel();
    }

    /**
     * Passes both the repository's cached WebView and its saved state. showPlayer swaps in the
     * cached view only when there is no saved state.
     */
    private fun onWatchStreamsClick(v: View) {
        val ps = PaySystemRepository;
        val savedState = ps.playerState.getSavedState();
        showWebView(ps.playerState.getCachedWebView(), savedState);
    }

    private fun onNextClick(v: View) {
        showNext();
    }

    private fun onPrevClick(v: View) {
        showPrevious();
    }

    /**
     * Wraps around: with 3 channels at index 2 it moves to index 0.
     */
    private fun showNext() {
        if (currentIndex + 1 < videoIds.size) {
            setCurrentIndex(currentIndex + 1);
        } else {
            setCurrentIndex(0);
        }
        setVideoId(videoIds[currentIndex]);
        setInitialized(true);

        switchChannel();
    }

    /**
     * Stores the WebView state under "webViewState", the key setupPlayer reads back.
     */
    override fun onCreateState(outState: Bundle) {
        super.onCreateState(outState);
        val savedState = Bundle();
        webView?.saveState(savedState);
        outState.putBundle("webViewState", savedState);
    }

    override fun onRelease() {
        super.onRelease();
        webView = null;
    }

    /**
     * Order matters: hasSavedState is computed, then the views are bound and listeners set, and
     * setupPlayer runs last because it uses all of them. Each cast throws if the layout holds a
     * different view type.
     */
    override fun onAttach(activity: Activity, view: View, savedInstanceState: Bundle?) {
        super.onAttach(activity, view, savedInstanceState);
        needsReload = false;
        val ps = PaySystemRepository;
        hasSavedState = ps.playerState.isSavedStateAvailable() && ps.playerState.getCachedWebView() != null;
        webView = requireViewById(R.id.twitchHeader) as WebView;
        progressBar = requireViewById(R.id.pbPlayer) as ProgressBar;
        controlsLayout = requireViewById(R.id.twitchControlsRl) as ViewGroup;
        prevButton = requireViewById(R.id.twitchPrevButton) as ImageButton;
        playButton = requireViewById(R.id.twitchPlayButton) as ImageButton;
        nextButton = requireViewById(R.id.twitchNextButton) as ImageButton;

        playButton?.setOnClickListener { v -> onPlayClick(activity, v) };
        prevButton?.setOnClickListener { v -> onPrevClick(v) };
        nextButton?.setOnClickListener { v -> onNextClick(v) };

        findControlView<View>(R.id.main_menu_watch_streams_btn)?.setOnClickListener { v -> onWatchStreamsClick(v) };

        setupPlayer(savedInstanceState);
    }

    /**
     * Loading about:blank stops the stream. The error handler skips failures on that URL.
     */
    private fun resetPlayer() {
        setPlaying(false);
        logEvent("twitch_play_enabled");
        webView?.loadUrl("about:blank");
        webView?.makeGone();

        requireViewById(R.id.playerHeader).makeGone();
        findControlView<View>(R.id.playerContainer)?.makeGone();
        findControlView<View>(R.id.main_menu_watch_streams_btn)?.makeVisible();
        findControlView<View>(R.id.panel_top)?.makeVisible();
        findControlView<View>(R.id.panelTop)?.makeVisible();
    }

    private val webViewClient = object : WebViewClient() {

        // Only the base URL passed to loadDataWithBaseURL counts as the player page. Any other
        // finished page only resets errorCount.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url);
            errorCount = 0;
            if (url == "https://player.twitch.tv/") {
                progressBar?.makeGone();
                webView?.makeVisible();
                controlsLayout?.makeVisible();
                if (channelSwitchPending) {
                    channelSwitchPending = false;
                    onChannelSwitched(null);
                }
                if (hasSavedState) {
                    hasSavedState = false;
                    switchChannel();
                }
            }
        }

        // The request/error overload and the description are checked behind API 23 guards. Each
        // failure either retries, marks the player offline, or updates needsReload.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error);

            val description = error?.description;
            if (request?.url?.toString() != "about:blank") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Example: four DNS failures in a row reload three times. The fourth skips the
                    // retry and reaches the offline check below, where this description does not
                    // count as offline.
                    if (description == "net::ERR_NAME_NOT_RESOLVED" && errorCount < 3) {
                        // Retry up to 3 times on 'net::ERR_NAME_NOT_RESOLVED'
                        errorCount++;
                        getVideoId()?.let { loadVideo(it) };
                        return;
                    }
                }
            }

            if (request?.url?.toString() != "about:blank" && !offline) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23+, any failure outside about:blank while not already offline
                    // returns here. When it matches one of these, setupPlayer(null) shows the
                    // alert and rebuilds the list.
                    offline = (description == "net::ERR_CONNECTION_ABORTED") ||
                            (description == "net::ERR_CONNECTION_CLOSED") ||
                            (description == "net::ERR_INTERNET_DISCONNECTED") ||
                            (description == "net::ERR_ADDRESS_UNREACHABLE");
                    if (offline) {
                        setupPlayer(null);
                    }
                    return;
                } else {
                    // Below API 23 any error counts as a connectivity issue
                    offline = true;
                }
            }

            // Reached on API 23+ only for about:blank, or when offline was already set. Below API
            // 23 it becomes false.
            needsReload = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (description == "net::ERR_CONNECTION_ABORTED" || description == "net::ERR_INTERNET_DISCONNECTED" ||
                    description == "net::ERR_ADDRESS_UNREACHABLE" || description == "net::ERR_NAME_NOT_RESOLVED");
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Every URL containing this marker is swallowed, even when none of the conditions
            // below holds.
            if (url?.contains("https://exitme") == true) {
                // Playback stops only for a recent touch, while offline, or when the URL ends in
                // ".end/". playbackEnded marks the last case for 3 seconds.
                if (touchHeld || offline || url.endsWith(".end/")) {
                    playbackEnded = url.endsWith(".end/");
                    handler.postDelayed({ playbackEnded = false }, 3000);
                    setPlaying(false);
                    setupPlayer(null);
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    private fun resizeFrame() {
        webView?.post {
            applyFrameSize();
        }
    }

    // Remove the touch hold flag after time elapses
    private fun clearTouchHeld() {
        touchHeld = false;
    }

    /**
     * Every touch event sets touchHeld and schedules a reset 500 ms later. A reset queued by an
     * earlier touch can clear it sooner.
     */
    private val touchListener = View.OnTouchListener { _, touchEvent ->
        touchHeld = true;

        // Clear the touch flag after 500 ms
        handler.postDelayed({ clearTouchHeld() }, 500);

        // Returning true consumes only ACTION_MOVE, so drags never reach the WebView while taps
        // and other actions pass through.
        touchEvent.action == MotionEvent.ACTION_MOVE;
    }

    /**
     * Fills the width, height and video id placeholders, then loads the page under the player base
     * URL that onPageFinished checks for. If the WebView is null or anything throws, nothing loads
     * and setPlaying is not called.
     */
    private fun loadPlayerHtml(videoId: String) {
        try {
            val html = PaySystemRepository.playerState.getPlayerHtml();
            webView?.height?.let { height ->
                webView?.width?.let { width ->
                    val playerHtml = html
                        .replace("mWidth", "$width")
                        .replace("mHeight", "$height")
                        .replace("mVideoId", videoId);

                    webView?.loadDataWithBaseURL(
                        "https://player.twitch.tv/",
                        playerHtml,
                        "text/html",
                        "utf-8",
                        null
                    );

                    setPlaying(true);
                }
            }
        } catch (ex: Exception) {
        }
    }
}
