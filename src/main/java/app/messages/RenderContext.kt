package app.messages

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.ixritec.common.network.models.base.TwitchConfigDto

/** The Twitch player session as PaySystemRepository holds it. */
typealias AppInfo = RenderContext

/**
 * The Twitch player session: the channels to show ([connected], the one at [index] first), the
 * player page, the WebView preloaded for the first channel and the player's saved state.
 */
class RenderContext(
    val channel: String,
    val url: String,
    val delay: Int,
    var connected: MutableList<String>?,
    var index: Int,
    val isMuted: Boolean = false
) {
    var isActive = false
    var isFinished = false
    var errorMessage: String? = null
    var isSkipped = false
    var webView: WebView? = null
    var isVisible = false
    private var savedState: Bundle? = null

    fun initialize(context: Context): RenderContext = apply { isActive = true }

    /** The session for a new config and channel list; the player's saved state stays. */
    fun clone(dto: TwitchConfigDto, status: List<String>?): RenderContext =
        RenderContext(dto.channel!!, dto.url!!, dto.delay ?: 0, status?.toMutableList(), if (status == null) -1 else 0,
            dto.isMuted ?: false).also { it.savedState = savedState }

    fun getChannels(): List<String> = connected ?: listOf(channel)

    /** The player page; mWidth, mHeight and mVideoId are filled in by the player. */
    fun getPlayerHtml(): String = "<html><body style=\"margin:0\"><iframe src=\"${url}?channel=mVideoId" +
        "&parent=player.twitch.tv&muted=$isMuted\" width=\"mWidth\" height=\"mHeight\" frameborder=\"0\"" +
        " allowfullscreen></iframe></body></html>"

    /** null once the player has taken the preloaded WebView. */
    fun setChannel(name: String?) {
        if (name == null) webView = null
    }

    fun getCachedWebView(): WebView? = webView?.takeIf { isVisible }

    fun isSavedStateAvailable(): Boolean = savedState != null

    fun saveBundle(state: Bundle) {
        savedState = state
    }

    fun getSavedState(): Bundle? = savedState
}
