/*
 * Holds app-wide state in a singleton: pay system flags taken from a user profile and the current
 * Twitch render session. openWebView replaces the session and may preload a player view, which
 * attaches only if that session is still current.
 */
package app.messages

import android.content.Context
import app.localization.UserSession
import app.twitch.TwitchPlayerView
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.network.models.base.TwitchConfigDto
import com.ixritec.common.network.models.withdrawal.PaySystemDto

object PaySystemRepository {

  var paySystem: PaySystemDto? = null

  var isMultiple: Boolean = true
    private set

  /**
   * Throws when no session is set or it is not a RenderContext; rawSession returns it as nullable.
   */
  val playerState: RenderContext
    get() = session!! as RenderContext

  val rawSession: AppInfo?
    get() = session

  var scale: Double? = null

  var debug = false

  private var session: AppInfo? = null

  var isAnyEnabled: Boolean = false

  var isSelected: Boolean = true
    private set

  /** The last Twitch config given to openWebView; its frequency paces the player's ads. */
  private var adSettings = TwitchConfigDto()

  fun getAdSettings(): TwitchConfigDto = adSettings

  /**
   * An existing RenderContext is cloned with the new config; otherwise channel and url must be
   * non-null, delay defaults to 0, and index is 0 only when a status list is given.
   */
  private fun createSession(dto: TwitchConfigDto, status: List<String>?): RenderContext {
    return when (val current = session) {
      is RenderContext -> current.clone(dto, status)
      else -> {
        val index = if (status == null) -1 else 0
        RenderContext(
          dto.channel!!,
          dto.url!!,
          dto.delay ?: 0,
          status?.toMutableList(),
          index,
          isMuted = dto.isMuted ?: false
        )
      }
    }
  }

  fun updateFromProfile(profile: UserSession) {
    val entered = profile.paySystems ?: emptyList()
    isMultiple = entered.size > 1
    isAnyEnabled = entered.any { it.isDiscrete }
    // -1 means no chosen pay system, so paySystem and isSelected keep their previous values.
    if (profile.psId != -1L) {
      paySystem = entered.firstOrNull { it.id == profile.psId }
      isSelected = paySystem?.isGameNameRequired ?: false
    }
  }

  fun openWebView(dto: TwitchConfigDto?, status: List<String>? = null, context: Context = IxriTecApplication.instance) {
    val newSession: RenderContext? =
      if (dto?.isConfigured == true) createSession(dto, status).initialize(context) else null
    adSettings = dto ?: TwitchConfigDto()
    session = newSession
    if (newSession is RenderContext && newSession.isActive && !newSession.connected.isNullOrEmpty()
      && newSession.index >= 0 && !newSession.isFinished && newSession.errorMessage == null) {
      newSession.connected?.getOrNull(newSession.index)?.let {
        (session as? RenderContext)?.isSkipped = true
        TwitchPlayerView.PlayerPreloader(context, it) { view ->
          // Привязывает загруженный WebView к текущей сессии
          val current = rawSession as? RenderContext
          // A later openWebView call may replace the session before loading ends; then the view is
          // not attached.
          if (current != null && current === newSession) {
            current.webView = view
            current.isVisible = view != null
          }
        }
      }
    }
  }
}
