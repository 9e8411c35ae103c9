/*
 * Runs a web game inside a WebView, starts and finishes the game session either through the
 * network or from the offline cache, and turns the queued game events into popups. A subclass
 * supplies the game with setGame, then calls setupWebView and loadGameStartData, and receives the
 * results in onGameSessionStarted and onGameSessionFinished. showEventPopup installs eventHandler,
 * which builds a popup for one event and records it in currentEvent. The popup callbacks either
 * move along the events queue or start a rewarded ad through defaultAction. onAdStatesChanged then
 * reads currentEvent and its flags to choose one follow-up: double reward, extra levels, extra
 * chance, or the default handler.
 */
package app.gamepopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebStorage
import ColorUtils.ResourceHelper.getColor as resColor
import ColorUtils.ResourceHelper.getString as resString
import app.game.BaseGameFragment
import app.game.GameTools
import app.game.GameTools.getGameIndexUrl
import app.game.GameTools.hasContinueScript
import app.game.GameTools.openContinueScript
import app.game.GameTools.openResetScript
import app.localization.AppHelper
import app.messages.MessageTexts
import app.network.Network2
import app.profile.ProfileMapper
import app.prefs.AppPrefKey
import app.twitch.AdState
import app.ui.binding.GamePlayerBinding
import app.ui.isVisible
import app.ui.setVisibility
import app.ui.showToast
import http.ApiResponse
import logging.ErrorLogger.logDebug
import com.ixritec.common.network.models.games.GameEventDto
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GamesMissionDto
import gift.freecards.apex.R

// Базовый фрагмент плеера: WebView с игрой, попапы игровых событий и игровая сессия
abstract class GameBasePlayerFragment(
) : BaseGameFragment<GamePlayerBinding>(R.layout.game_player) {

    /**
     * Stays null until setGame is called. While it is null, setupWebView does nothing and
     * evaluateWinScore and runResetScript return without running a script.
     */
    private var game: GamesMissionDto? = null
    /**
     * Created once in setupWebView. The isInitialized check there keeps a second call from
     * replacing the client or reloading the page.
     */
    private lateinit var webViewClient: WebPlayerClient

    // true после запроса завершения сессии
    private var isFinished = false

    // true после использования дополнительного шанса — повторно его не предлагаем
    private var isInGameSession = false

    // событие, попап которого показан последним
    private var currentEvent: GameEventDto? = null

    /**
     * Set by showEventPopup and invoked again by the restart callback for the next queued event.
     * It is cleared when the queue runs out.
     */
    private var eventHandler: ((GameEventDto) -> Unit)? = null
    /**
     * The ordered queue of events shown one popup at a time. The restart callback removes the
     * shown event, and a double-reward response inserts new events right after the current one.
     */
    private var events: MutableList<GameEventDto> = mutableListOf()

    // дефолтный обработчик
    private var defaultEventHandler: (GameEventDto) -> Unit = { currentGameEvent ->
        if (currentGameEvent.isResetGameProcess) {
            // Resetting the page script and then requesting a new session restarts the game from
            // the beginning.
            runResetScript()
            loadGameStartData()
        }

        if (currentGameEvent.type == GameEventDto.Type.START_LEVEL) {
            // The event's level is treated as one-based, so level 3 looks up index 2. If the event
            // has no level, no toolbar is shown, because findLevel is never called with null here.
            val level = currentGameEvent.level?.let { findLevel(it - 1) }
            level?.let {
                getGameActivity()?.showLevelToolbar(it)
            }
        }

        currentEvent = null
    }
    /**
     * Set through setUnityPaused. While it is true, isWebViewReady returns false.
     */
    private var isUnityPaused = false

    /**
     * Used as the popup's dismiss callback. It also runs twice after the last event when that
     * event is MISSION_FINISHED.
     */
    private val onBackPressedAction: () -> Unit = {
        requireActivity().onBackPressed()
    }

    private val closeAction: () -> Unit = {
        closeGamePlayer()
    }

    /**
     * Every popup path that reads defaultAction ends in showAd. Its outcome comes back through
     * onAdStatesChanged, not as a return value.
     */
    protected val defaultAction: () -> Unit
        get() = closeAction

    // The buttons that call for a rewarded video hand over to it; its result comes in onAdStatesChanged.
    private fun closeGamePlayer() = showAd()

    /**
     * Inflates the game_player layout into GamePlayerBinding for the base fragment.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> GamePlayerBinding
        get() = { inflater, parent, attach -> GamePlayerBinding.inflate(inflater, parent, attach) }

    /**
     * Called for every session, cancel, double-reward and extra-level request, and for the
     * offline-cache lookup in isNewSessionAllowed.
     */
    abstract fun currentGameId(): Int

    /**
     * Called once, when the WebPlayerClient is created in setupWebView.
     */
    abstract fun createBridge(): GamePlayerBridge

    // вызывается при успешном старте сессии (из сети или из оффлайн-кэша)
    abstract fun onGameSessionStarted(response: GameSessionStartResponse)

    // вызывается при успешном завершении сессии (из сети или из оффлайн-кэша)
    abstract fun onGameSessionFinished(response: GameSessionFinishResponse)

    /**
     * Called again on each use rather than cached here. It is also dismissed in onDestroy.
     */
    abstract fun popupController(): GamePopup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a retained instance, fields such as game, events, currentEvent and the flags
        // survive configuration changes, because the fragment object itself is kept.
        retainInstance = true
    }

    override fun onDestroy() {
        // The popup is dismissed before the fragment goes away, so its callbacks cannot run
        // against a destroyed view.
        popupController().dismissPopup(false)

        // The game is cancelled through the activity only on the network path; offline asset games
        // skip this.
        if (!GameTools.useAssets) {
            getGameActivity()?.cancelGame(currentGameId())
        }

        super.onDestroy()
    }

    protected fun setupWebView() {
        if (game != null && !::webViewClient.isInitialized) {
            // The force unwrap holds because the enclosing check already excludes a null game.
            val webIndexUrl = getGameIndexUrl(game!!)
            // загрузка начинается с about:blank, URL игры передаётся клиенту
            webViewClient = WebPlayerClient(
                webIndexUrl = "about:blank",
                webGameUrl = webIndexUrl,
                bridge = createBridge(),
            )

            val settings = binding.gamePlayerWv.settings
            // All web storage is cleared before the page loads, so the game script does not find
            // data saved by an earlier run.
            WebStorage.getInstance().deleteAllData()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Lets the WebView load file URLs in addition to network pages.
            settings.allowFileAccess = true

            binding.gamePlayerWv.webViewClient = webViewClient
            // Only the blank page is loaded here; the real game URL is handed to the client as
            // webGameUrl.
            binding.gamePlayerWv.loadUrl("about:blank")
        }
    }

    // Старт игровой сессии: через сеть или из оффлайн-кэша
    protected fun loadGameStartData() {
        // The WebView is made non-clickable while the session request is pending.
        binding.gamePlayerWv.isClickable = false

        // Online when no cached copy of the game exists or assets are off; otherwise the session
        // is built from the offline cache.
        if (isNewSessionAllowed()) {
            runWhenAuthorized {
                // The request runs off the UI thread, and handleStartResponse receives its result
                // on the UI thread.
                doAsyncAndThenUi({ Network2.getGameSession(currentGameId()) }) {
                    handleStartResponse(it)
                }
            }
        } else {
            // A null result from the cache leaves the loading state and the callbacks untouched.
            val data = GameTools.startGameSession(currentGameId())
            if (data != null) {
                binding.setLoadingVisible(visible = false)
                onGameSessionStarted(data)
            }
        }
    }

    // Запрашиваем сценарий завершения игры
    protected fun loadGameFinishData(reward: Double) {
        binding.gamePlayerWv.isClickable = false
        // The flag is set before the request, so isFinishedState reports true even if the request
        // then fails.
        isFinished = true

        if (isNewSessionAllowed()) {
            runWhenAuthorized {
                // The same reward is passed on, so a retry from handleFinishResponse repeats the
                // identical request.
                doAsyncAndThenUi({ Network2.finishGameSession(currentGameId(), reward) }) {
                    handleFinishResponse(it, reward)
                }
            }
        } else {
            val data = GameTools.finishGameSession(currentGameId(), reward)
            if (data != null) {
                binding.setLoadingVisible(visible = false)
                onGameSessionFinished(data)
            }
        }
    }

    // false, если используются ассеты и игра есть в оффлайн-кэше
    protected fun isNewSessionAllowed(): Boolean =
        !GameTools.useAssets || GameTools.games.none { it.id == currentGameId() }

    /**
     * All four conditions must hold: no popup showing, not paused, WebView visible, and fragment
     * resumed.
     */
    fun isWebViewReady() =
        !popupController().isShowing()
                && !isUnityPaused
                && binding.gamePlayerWv.isVisible()
                && isResumed

    // Построение попапов из события
    protected fun buildPopupContent(currentGame: GamesMissionDto, event: GameEventDto, isChestCompleted: Boolean): PopupContent {
        // The icon URL is the base URL from a system property (with a fixed default) followed by
        // the game's relative icon path.
        val gameIcon = System.getProperty("apex.backend.url", "https://api.service.example/") + currentGame.icon
        val levels = currentGame.config.levels
        val extraLevels = currentGame.config.extraLevels ?: emptyList()

        // Example: 10 base levels, 5 extra, completedLevel 12 gives isExtraLevelsAdded true, index
        // 2, and extraLevels[2]. With no extra levels, completedLevel 10 stays in the base list
        // and resolves to its last level.
        val isExtraLevelsAdded = currentGame.completedLevel!! >= levels.size && extraLevels.isNotEmpty()
        val completedLevel = currentGame.completedLevel!! - if (isExtraLevelsAdded) levels.size else 0
        val levelList = if (isExtraLevelsAdded) extraLevels else levels
        val level = levelList.let {
            // индекс за границами списка — берём последний уровень
            if (completedLevel >= it.size) it.last() else it[completedLevel]
        }


        // The level number shown is counted within the active list, so extra level 3 shows as 3,
        // not 13.
        return when(event.type) {
            GameEventDto.Type.START_LEVEL -> StartPopup(
                title = MessageTexts.getGameStartTitle(level.score),
                content = gameIcon,
                reward = event.reward ?: level.reward,
                isRewarded = event.isShowAd,
                level = completedLevel + 1,
            )

            GameEventDto.Type.PASS_LEVEL -> {
                logDebug("Pass level")
                // The second button offers a doubled reward; pressing it starts the ad, and the
                // double-reward token is handled in onAdStatesChanged.
                ButtonPopup(
                    title = MessageTexts.getGameCompleteTitle(completedLevel + 1, levelList.size),
                    reward = event.reward ?: level.reward,
                    isRewarded = event.isShowAd,
                    content = gameIcon,
                    secondButtonConfig = PopupSecondBtnConfig(
                        text = resString(R.string.game_popup_double_reward_text),
                        backgroundTintColor = resColor(R.color.game_popup_double_reward_color),
                        iconResId = R.drawable.game_ic_watch_ad,
                    ),
                )
            }

            GameEventDto.Type.FAIL_LEVEL ->
            {
                logDebug("Fail level")
                // The extra-chance button appears only when the game has a continue script and the
                // extra chance has not been used yet.
                val hasExtraChance = hasContinueScript(currentGame) && !isInGameSession
                val score = event.score!!
                // The score reached is shown as a whole percent of the level's target score: a
                // score of 30 against 120 gives 25.
                val remainingScore = (score / level.score * 100).toInt()
                val content = MessageTexts.getRestartSubtitle(remainingScore)

                RestartPopup(
                    progressText = content,
                    value = event.reward ?: level.reward,
                    repeatable = event.isShowAd,
                    iconUri = gameIcon,
                    secondButton = if (hasExtraChance) {
                        PopupSecondBtnConfig(
                            text = resString(R.string.game_popup_extra_chance_text),
                            backgroundTintColor = resColor(R.color.game_popup_extra_chance_color),
                            iconResId = R.drawable.game_ic_watch_ad,
                        )
                    } else null
                )
            }

            // This branch requires gameCount and reward to be present in the event.
            GameEventDto.Type.FREQUENCY_REWARD ->
                FrequencyRewardPopup(
                    title = MessageTexts.getFrequencyCompleteTitle(event.gameCount!!),
                    reward = event.reward!!,
                    isRewarded = event.isShowAd,
                    content = gameIcon,
                )

            GameEventDto.Type.MISSION_FINISHED -> {
                logDebug("Mission Finished")
                MissionFinishedState(
                    title = MessageTexts.getGameCompleteTitle(completedLevel + 1, levelList.size),
                    reward = event.reward ?: level.reward,
                    isRewarded = event.isShowAd,
                    content = gameIcon,
                    secondButtonConfig = if (hasExtraLevels(currentGame) && currentGame.extraLevelsEnabled != true) {
                        PopupSecondBtnConfig(
                            text = resString(R.string.game_popup_additional_levels_text),
                            backgroundTintColor = resColor(R.color.game_popup_extra_levels_color),
                            iconResId = R.drawable.game_ic_extra_levels,
                        )
                    } else null
                )
            }

            GameEventDto.Type.DOUBLE_REWARD_COMPLETED -> {
                logDebug("Pass level")
                ButtonPopup(
                    title = MessageTexts.getGameCompleteTitle(completedLevel + 1, levelList.size),
                    reward = (event.reward?.let { it + level.reward } ?: (level.reward * 2)),
                    isRewarded = event.isShowAd,
                    content = gameIcon,
                )
            }
        }
    }

    private fun hasExtraLevels(game: GamesMissionDto): Boolean {
        // A null list and an empty list both count as having no extra levels.
        return game.config.extraLevels?.isNotEmpty() == true
    }

    protected fun getGameMissionOrNull(): GamesMissionDto? = game

    /**
     * Splits the index into base and extra levels the same way buildPopupContent does. An index
     * past the active list resolves to that list's last level.
     */
    private fun findLevel(index: Int?): GameLevelDto {
        val levels = game?.config?.levels ?: emptyList()
        val extraLevels = game?.config?.extraLevels ?: emptyList()

        // A null index falls back to the game's completed level count.
        var mutableIndex = index ?: game?.completedLevel!!

        val isExtraLevelsAdded = mutableIndex >= levels.size && extraLevels.isNotEmpty()
        mutableIndex -= if (isExtraLevelsAdded) levels.size else 0

        return (if (isExtraLevelsAdded) extraLevels else levels).let {
            if (mutableIndex >= it.size) it.last() else it[mutableIndex]
        }
    }

    protected fun setGame(game: GamesMissionDto?) {
        this.game = game
    }

    // Обработка ответа на старт гейм сессии
    private fun handleStartResponse(result: ApiResponse<GameSessionStartResponse>?) {
        // The error helper receives a lambda that repeats loadGameStartData. It returns true when
        // the response is treated as an error.
        val hasError = AppHelper.handleResponseError(result, requireContext()) {
            loadGameStartData()
        }

        // The loading indicator stays up on error and is hidden on success.
        binding.setLoadingVisible(hasError)

        if (hasError) return

        // A missing body skips onGameSessionStarted, even though the loading indicator was already
        // hidden.
        result?.body()?.let { onGameSessionStarted(it) }
    }

    // Обработка ответа на завершение гейм сессии
    private fun handleFinishResponse(
        result: ApiResponse<GameSessionFinishResponse>?,
        reward: Double,
    ) {
        // The retry lambda repeats the finish request with the same reward.
        val hasError = AppHelper.handleResponseError(result, requireContext()) {
            loadGameFinishData(reward)
        }

        binding.setLoadingVisible(hasError)

        if (hasError) return

        result?.body()?.let { onGameSessionFinished(it) }
    }

    protected fun setFinished(isFinished: Boolean) {
        this.isFinished = isFinished
    }

    /**
     * While this flag is true, FAIL_LEVEL popups omit the extra-chance button.
     */
    protected fun setExtraChanceEnabled(isInGameSession: Boolean) {
        this.isInGameSession = isInGameSession
    }

    protected fun getOnBackPressedAction() = onBackPressedAction

    protected fun isFinishedState() = isFinished

    protected fun isPaused() = isUnityPaused

    /**
     * The list itself is stored, not a copy. Later removals and insertions here therefore also
     * change the list the caller holds.
     */
    protected fun setEvents(events: MutableList<GameEventDto>) {
        this.events = events
    }

    protected fun getEventsList() = events

    // Подставляет счёт в скрипт и выполняет его в WebView
    protected fun evaluateWinScore(score: Double) {
        game?.let {
            // The continue script is read as a format template, and the score is truncated into
            // it: 123.9 becomes 123.
            val abstractFileString = openContinueScript(it).bufferedReader().readText()
            val script = abstractFileString.format(score.toInt())
            binding.gamePlayerWv.evaluateJavascript(script, null)
        }
    }

    // Выполняет в WebView скрипт сброса игры
    protected fun runResetScript() {
        // Does nothing when no game is set.
        val gameData = game ?: return
        val script = openResetScript(gameData).bufferedReader().readText()
        binding.gamePlayerWv.evaluateJavascript(script, null)
    }

    /**
     * The progress bar and the WebView are always shown in opposite states.
     */
    protected fun GamePlayerBinding.setLoadingVisible(visible: Boolean) {
        gamePlayerPb.setVisibility(visible)
        gamePlayerWv.setVisibility(!visible, true)
    }

    protected fun setUnityPaused(pause: Boolean) {
        isUnityPaused = pause
    }

    // Показываем попап первого события из очереди
    protected fun showEventPopup(game: GamesMissionDto, isRequiredToOpenExtraLevels: Boolean) {
        // The closure captures the game and the extra-levels argument. The restart callback reuses
        // it for each later event in the queue.
        eventHandler = { currentGameEvent ->
            val popup = buildPopupContent(game, currentGameEvent, isRequiredToOpenExtraLevels)
            popupController().let {
                it.setInflater(layoutInflater)
                    .setConfirmCallback {
                        // When the event needs no ad and the user has already watched one, the
                        // event is handled at once. Otherwise the ad is started and the event is
                        // handled after onAdStatesChanged reports the result.
                        if (!currentGameEvent.isShowAd && AppPrefKey.isUserWatchedGameAd.getBooleanValue()) {
                            currentEvent?.let { event -> defaultEventHandler(event) }
                            true
                        } else {
                            defaultAction()
                            false
                        }
                    }
                    .setSecondaryCallback {
                        // These flags are read by onAdStatesChanged after the ad to choose between
                        // the extra-levels and extra-chance paths.
                        if (currentGameEvent.type == GameEventDto.Type.MISSION_FINISHED) {
                            currentGameEvent.isRequiredToOpenExtraLevels = true
                        }
                        currentGameEvent.isWasExtraChanceCalled = currentGameEvent.type == GameEventDto.Type.FAIL_LEVEL
                        defaultAction()
                    }
                    .setRestartCallback {
                        // переходим к следующему событию очереди
                        val index = events.indexOf(currentGameEvent)
                        // After removal, the old index points at the next event. For example, in
                        // [A, B, C] with B shown, removing B leaves C at index 1.
                        events.remove(currentGameEvent)
                        if (index < events.size) {
                            eventHandler?.invoke(events[index])
                        } else {
                            eventHandler = null
                            if (currentGameEvent.type == GameEventDto.Type.MISSION_FINISHED) {
                                // Called twice when the queue ends on MISSION_FINISHED.
                                onBackPressedAction()
                                onBackPressedAction()
                            }
                        }
                    }
                    .setDismissCallback(getOnBackPressedAction())
                    .setPopupType(popup)
                    .show()
            }

            currentEvent = currentGameEvent
        }

        // Only the first event is shown here; later ones follow through the restart callback.
        val currentGameEvent = events.firstOrNull()

        currentGameEvent?.let {
            eventHandler?.invoke(it)
        }
    }

    override fun onAdStatesChanged(changedStates: List<AdState>) {
        super.onAdStatesChanged(changedStates)

        changedStates.forEach { state ->
            when(state) {
                // A watched ad and an ad wait timeout are handled the same way.
                AdState.AD_WATCHED, AdState.AD_WAITING_TIMEOUT -> {
                    // The checks below run in a fixed order: double-reward token, then extra
                    // levels, then extra chance, then the default handler. The first that applies
                    // wins.
                    val doubleRewardToken = currentEvent?.doubleRewardToken

                    doubleRewardToken?.let {
                        runWhenAuthorized {
                            doAsyncAndThenUi({ ProfileMapper.toApiResult(Network2.getGameSessionWithDoubleAdv(currentGameId(), doubleRewardToken)) }) { result ->
                                val response = result?.data
                                if (response != null) {
                                    // новые события вставляются сразу после текущего
                                    val index = events.indexOf(currentEvent)
                                    val newEvents = response.events.map { event ->
                                        event.isShowAd = currentEvent?.isShowAd ?: false
                                        event.isFinalReward = event.type == GameEventDto.Type.DOUBLE_REWARD_COMPLETED
                                                && events.none { it.type == GameEventDto.Type.MISSION_FINISHED }
                                        event
                                    }
                                    events.addAll(index + 1, newEvents)
                                    popupController().hideLoading()
                                } else {
                                    showToast(R.string.main_internal_error_message)
                                }
                            }
                        }
                        // Because forEach is inline, this return leaves onAdStatesChanged
                        // entirely, so any remaining states in the list are not processed.
                        return
                    }

                    // After extra levels are requested, the page is reset and a new session is
                    // started, as in the default reset path.
                    if (currentEvent?.isRequiredToOpenExtraLevels == true) {
                        runWhenAuthorized {
                            doAsyncAndThenUi({ ProfileMapper.toApiResult(Network2.sendRequest(currentGameId())) }) {
                                if (it?.data != null) {
                                    runResetScript()
                                    loadGameStartData()
                                    popupController().dismissPopup(false)
                                } else showToast(R.string.main_internal_error_message)
                            }
                        }

                        return
                    }

                    if (currentEvent?.isWasExtraChanceCalled == true) {
                        // Marking the extra chance as used hides the extra-chance button on later
                        // FAIL_LEVEL popups. Clearing isFinished reopens the session.
                        isInGameSession = true
                        isFinished = false

                        runWhenAuthorized {
                            doAsyncAndThenUi({ ProfileMapper.toApiResult(Network2.getGameSession(currentGameId())) }) {
                                // The response is not inspected. The game resumes with the failed
                                // event's score, or 0 when there is no score.
                                evaluateWinScore(currentEvent?.score ?: 0.0)
                                popupController().dismissPopup(false)
                            }
                        }

                        return
                    }

                    doOnUi {
                        // Remembering the watched ad lets later confirm presses skip the ad for
                        // events that do not require one.
                        AppPrefKey.isUserWatchedGameAd.setBoolean(true)
                        popupController().hideLoading()
                        currentEvent?.let { defaultEventHandler(it) }
                    }
                }

                AdState.AD_SKIPPED -> {
                    // A skipped ad clears the preference, so the next confirm press starts an ad
                    // again.
                    doAsync {
                        AppPrefKey.isUserWatchedGameAd.setBoolean(false)
                    }
                }

                else -> Unit
            }
        }
    }
}
