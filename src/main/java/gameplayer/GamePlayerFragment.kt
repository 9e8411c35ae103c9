package gameplayer

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.game.GameSettingsHolder
import app.gamepopup.GameBasePlayerFragment
import app.gamepopup.GamePlayerBridge
import app.gamepopup.GamePopup
import app.ui.binding.GamePlayerBinding
import com.ixritec.common.network.models.games.GameEventDto
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GameSessionState

/**
 * Plays one mission: its session's events show in popups, one after the other, and between a
 * level's start and its finish the game is played in the WebView.
 */
class GamePlayerFragment : GameBasePlayerFragment() {
    private val popup = GamePopup()
    /**
     * Makes leave() pop the back stack and finish the game activity only once, even when several
     * closes lead there.
     */
    private var isLeaving = false

    /** A level is being played, or its start popup shows: back asks before it is given up. */
    var isGameRunning = false
        get() = field || popup.isShowing() && getEventsList().firstOrNull()?.type == GameEventDto.Type.START_LEVEL
        /**
         * The popup's back handling is switched off while a level is played, so a back press then
         * goes to the next callback.
         */
        private set(value) {
            field = value
            popupClosed.isEnabled = !value
        }

    // A closed popup sends a back press (the popup's dismiss callback); while no level is being
    // played it moves on to the next event. A back confirmed on a start popup leaves, as during a level.
    private val popupClosed = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = if (isGameRunning) parentFragmentManager.popBackStack() else onPopupClosed()
    }

    /**
     * Throws when the fragment was created without newInstance.
     */
    override fun currentGameId(): Int = requireArguments().getInt(GAME_ID)

    override fun createBridge() = GamePlayerBridge(
        onScoreChanged = { getGameActivity()?.updateProgress(it) },
        onGameFinished = { score ->
            if (isGameRunning && !popup.isShowing()) {
                isGameRunning = false
                loadGameFinishData(score)
            }
        },
    )

    override fun popupController(): GamePopup = popup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as owner, so it goes away when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, popupClosed)
    }

    override fun GamePlayerBinding.onBindingCreated(view: View, savedInstanceState: Bundle?) {
        setLoadingVisible(true)
        loadGameStartData()
    }

    override fun onGameSessionStarted(response: GameSessionStartResponse) {
        setGame(response.mission)
        // A new session clears the finished state and the level flag before its events show.
        setFinished(false)
        isGameRunning = false
        setupWebView()
        showEvents(response.events)
    }

    // The popups name the level that was played, so the mission stays as the session's start gave it.
    override fun onGameSessionFinished(response: GameSessionFinishResponse) {
        if (response.state == GameSessionState.WON) {
            getGameActivity()?.showPlayerFinishedToolbar()
        } else {
            // The level shown is gamesCount modulo the setting, which is raised to at least 1 so
            // it never divides by zero. For example, 7 games with a setting of 5 shows 2.
            getGameActivity()?.updatePlayerLevel(response.gamesCount % GameSettingsHolder.getSettingValue().coerceAtLeast(1))
        }
        showEvents(response.events)
    }

    // Events that come while a popup shows wait behind it.
    private fun showEvents(events: List<GameEventDto>) {
        if (popup.isShowing()) {
            getEventsList().addAll(events)
        } else {
            setEvents(events.toMutableList())
            getGameMissionOrNull()?.let { showEventPopup(it, false) }
        }
    }

    private fun onPopupClosed() {
        popup.dismissPopup(false)
        val events = getEventsList()
        // The first event is the one whose popup just closed; an empty list gives null.
        val closed = events.removeFirstOrNull()
        // a doubled reward goes on as the pass it doubles: its popup closed for the video, unhandled
        events.firstOrNull()?.takeIf { it.type == GameEventDto.Type.DOUBLE_REWARD_COMPLETED }?.isResetGameProcess = closed?.isResetGameProcess == true
        // Without a mission nothing more shows, and leave is not reached.
        val game = getGameMissionOrNull() ?: return
        when {
            events.isNotEmpty() -> showEventPopup(game, false)
            // the level's start was shown: it is played now
            !isFinishedState() -> isGameRunning = true
            // a reset game starts its next session, whose events come then
            closed?.isResetGameProcess == true -> Unit
            else -> leave()
        }
    }

    // The session is over: the player closes and the top opens.
    private fun leave() {
        if (isLeaving) return
        isLeaving = true
        parentFragmentManager.popBackStack()
        finishGameActivity()
    }

    companion object {
        private const val GAME_ID = "GAME_ID"

        fun newInstance(gameId: Int) = GamePlayerFragment().apply {
            arguments = Bundle().apply { putInt(GAME_ID, gameId) }
        }
    }
}
