package app.messages

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.ixritec.common.network.models.base.TwitchConfigDto

/**
 * What PaySystemRepository keeps as its session.
 */
abstract class AppInfo

/**
 * The main menu's stream player session: the channels to play (connected, index the current one),
 * the page that embeds the player, and the preloaded WebView and its saved state that the player
 * takes over.
 */
class RenderContext(
    private val channel: String,
    private val url: String,
    val delay: Int,
    val connected: MutableList<String>?,
    var index: Int,
    private val isMuted: Boolean = false
) : AppInfo() {
    var isActive = false
    var isFinished = false
    var errorMessage: String? = null
    var isSkipped = false
    var webView: WebView? = null
    var isVisible = false
    private var savedState: Bundle? = null

    // The new config and channels keep the preloaded view and its state
    fun clone(dto: TwitchConfigDto, status: List<String>?): RenderContext =
        RenderContext(dto.channel!!, dto.url!!, dto.delay ?: 0, status?.toMutableList(),
            if (status == null) -1 else 0, dto.isMuted ?: false).also {
            it.webView = webView
            it.isVisible = isVisible
            it.savedState = savedState
        }

    fun initialize(context: Context): RenderContext {
        isActive = true
        return this
    }

    /**
     * The page that embeds the player; mWidth, mHeight and mVideoId are filled in by the caller.
     * The channel name sits between "channel=" and the next "&", where a channel switch replaces it.
     */
    fun getPlayerHtml(): String =
        "<html><body style=\"margin:0\"><iframe src=\"$url?channel=mVideoId&parent=player.twitch.tv" +
            "&muted=$isMuted&autoplay=true\" width=\"mWidth\" height=\"mHeight\" " +
            "frameborder=\"0\" allowfullscreen></iframe></body></html>"

    // The player took the preloaded view over (null) or a new one was preloaded
    fun setChannel(view: WebView?) {
        webView = view
        isVisible = view != null
    }

    fun isSavedStateAvailable(): Boolean = isVisible

    fun saveBundle(state: Bundle) {
        savedState = state
    }

    fun getSavedState(): Bundle? = savedState

    fun getCachedWebView(): WebView? = webView

    // Without a channel list the configured channel plays
    fun getChannels(): List<String>? = connected ?: listOf(channel)
}
