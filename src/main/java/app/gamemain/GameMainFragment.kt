/*
 * Runs the mini-game main screen. It loads game settings from the network, shows the user's
 * points, the tournament timer and prize, and the list of playable missions, and opens two tip
 * dialogs. onBindingCreated wires the listeners, puts the adapter into PROGRESS and calls
 * loadGamesSettings. The result goes through handleSettingsResult and applySettings into the
 * cached settings field, GameSettingsHolder and bindSettings. The settings cache is shared with
 * setContentVisible, which rebinds from it when leaving the progress state. Tapping a mission
 * shows it, or downloads it first and then retries startGame.
 */
package app.gamemain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import appconfig.AppConfigHolder as AppSettings
import ColorUtils.ResourceHelper
import ColorUtils.getString
import com.ixritec.common.gui.base.StatefulListAdapter.AdapterState
import com.ixritec.common.network.models.games.GamesMissionDto
import com.ixritec.common.network.models.games.GamesSettingsResponse
import app.ui.binding.GameMainBinding
import app.localization.AppHelper
import app.localization.AppHelper.currencyPluralOrDefault
import app.localization.AppHelper.handleResponseError
import app.localization.AppHelper.highlightText
import app.game.BaseGameFragment
import app.game.GameSettingsHolder
import app.game.GameTools
import app.game.GameTools.formatTimeLeft
import app.game.GameTools.isGameAvailable
import app.game.GameTools.isGameBundled
import app.game.GameTools.loadGame
import app.game.GameTools.loadIcon
import gift.freecards.apex.R
import app.messages.MessageTexts
import app.network.Network2
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import app.ui.createFragmentDialog
import app.ui.makeGone
import app.ui.setDismissOnClick
import app.ui.setAllVisibility
import app.ui.setVisibility
import app.ui.showToast
import http.ApiResponse
import logging.ErrorLogger.log
import java.util.concurrent.TimeUnit

/**
 * The adapter field is lateinit and is only assigned in onBindingCreated, so loadGamesSettings,
 * bindSettings and setContentVisible must not run before the binding is created.
 */
class GameMainFragment : BaseGameFragment<GameMainBinding>(R.layout.game_main) {

    private lateinit var adapter: GameMissionAdapter

    /**
     * Holds the last settings passed to applySettings and stays null until one arrives.
     * loadGamesSettings uses null to decide whether to show progress, and setContentVisible
     * rebinds the views from this cache.
     */
    private var settings: GamesSettingsResponse? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> GameMainBinding
        get() = GameMainBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the cached settings outlive a
        // rotation and the next load can show content at once instead of a progress bar.
        retainInstance = true
    }

    override fun GameMainBinding.onBindingCreated(view: View, savedInstanceState: Bundle?) {
        infoLayout.setOnClickListener {
            onInfoClicked(it)
        }
        swipeRefresh.setOnRefreshListener { onRefresh() }

        // Both colors are resolved once here and captured by the two tip listeners below, which
        // pass them on to their dialogs.
        val tipTitleColor = ResourceHelper.getColor(R.color.game_tip_title_text_color)
        val tipTextColor = ResourceHelper.getColor(R.color.game_primary_text_color)
        pointsLayout.setOnClickListener {
            onPointsClicked(tipTitleColor, tipTextColor, it)
        }
        leaderboardTip.setOnClickListener {
            onGameTipClicked(tipTitleColor, tipTextColor, it)
        }

        gamesSubtitle.text = MessageTexts.gamesSubtitleText

        // The ** markup around the whole text is what highlightText renders in tipTextColor; the
        // dialog titles and numbered items use the same markup.
        leaderboardTip.highlightText(String.format("**%s**", MessageTexts.leaderboardTipText), tipTextColor)

        // The field is assigned because bindSettings and setContentVisible reach the adapter
        // through it rather than through the list view.
        val adapter = GameMissionAdapter {
            startGame(it)
        }
        this@GameMainFragment.adapter = adapter

        // PROGRESS with hasMore true marks that no list is bound yet. setContentVisible checks for
        // this state, and bindSettings replaces it with ITEMS and hasMore false.
        adapter.setAdapterState(AdapterState.PROGRESS)
        adapter.setHasMore(true)
        gamesList.adapter = adapter
        gamesList.layoutManager = LinearLayoutManager(requireContext())

        loadGamesSettings()
    }

    private fun onInfoClicked(view: View) {
        openInfo()
    }

    // the tournament's info opens its top
    private fun openInfo() {
        getGameActivity()?.openGameTop()
    }

    private fun handleSettingsResult(response: ApiResponse<GamesSettingsResponse>?) {
        binding.swipeRefresh.isRefreshing = false
        // handleResponseError returns true on an error and receives a retry lambda that reloads
        // settings. On an error the progress bar stays visible, the content stays hidden and the
        // old cache is left untouched.
        val isError = handleResponseError(response, requireContext()) { loadGamesSettings() }
        setContentVisible(binding, isError)
        if (isError) return
        applySettings(response?.body())
    }

    private fun startGame(mission: GamesMissionDto) {
        log("Start mini game")

        // There are three cases. An available game is shown, a debug build reading games from
        // assets only gets a toast, and otherwise the game is downloaded first.
        if (isGameAvailable(mission)) {
            showMission(mission)
        } else if (AppSettings.isDebugEnabled() && GameTools.useAssets) {
            showToast("There is no game with id = ${mission.id} in android assets!")
        } else {
            // Загружаем игру и после успешной загрузки запускаем её снова
            getGameActivity()?.showLoadingDialog()
            // The loading dialog is dismissed on both outcomes. On success startGame runs again
            // from the top, so the availability check is repeated for the downloaded game.
            loadGame(mission) {
                getGameActivity()?.dismissLoadingDialog()
                if (it) {
                    startGame(mission)
                } else {
                    showToast(R.string.game_main_cant_download_game_toast_text)
                }
            }
        }
    }

    private fun applySettings(settings: GamesSettingsResponse?) {
        this.settings = settings
        // The holder receives even a null body, but the views keep their previous values because
        // binding is skipped.
        GameSettingsHolder.setSettings(settings)
        if (settings == null) return
        bindSettings(binding, settings)
    }

    private fun onPointsClicked(titleColor: Int, textColor: Int, view: View) {
        createFragmentDialog {
            // Макет диалога
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.game_tip, null, false)
            setView(dialogView)

            setOnShowListener { dialog ->
                // Обработка макета диалога
                dialog.findViewById<TextView>(R.id.game_main_tip_title_tv).apply {
                    val title = String.format("**%s**", R.string.game_main_tickets_tip_title.getString())
                    highlightText(title, titleColor)
                }

                // Numbers each point from 1. For example, ["A", "B"] becomes
                // "**1.**\tA\n\n**2.**\tB", with the numbers highlighted.
                val text = ResourceHelper.getStringArray(R.array.game_main_tickets_tip_points)
                    .mapIndexed { index, point -> index + 1 to point }
                    .joinToString(separator = "\n\n") {
                        "**${it.first}.**\t${it.second}"
                    }
                dialog.findViewById<TextView>(R.id.game_main_tip_text_tv).highlightText(text, textColor)

                // Only this points dialog hides the reward ticket image; the leaderboard tip
                // dialog leaves it visible.
                dialog.findViewById<View>(R.id.game_main_tip_reward_ticket_iv).makeGone()

                dialog.findViewById<Button>(R.id.game_main_tip_ok_btn).setDismissOnClick(dialog)
                dialog.findViewById<ImageView>(R.id.game_main_tip_close_iv).setDismissOnClick(dialog)
            }
        }.show()
    }

    private fun bindSettings(binding: GameMainBinding, settings: GamesSettingsResponse) {
        val totalReward = settings.totalReward.toInt()

        // Обрабатываем обновление количества поинтов
        val points = binding.pointsValue.text
        // Confetti plays only when a number is already shown and it differs from the new total. If
        // "10" is shown and the total becomes 15, it animates; the first bind (empty text) and an
        // unchanged "10" do not.
        if (points.isNotEmpty() && points != totalReward.toString()) {
            // Отображаем анимацию получения
            binding.confettiView.start(
                Party(
                    position = Position.Absolute(binding.pointsIcon.left.toFloat(), binding.pointsIcon.top.toFloat()),
                    speed = 20f,
                    size = listOf(Size(30)),
                    shapes = listOf(
                        Shape.DrawableShape(ResourceHelper.getDrawable(R.drawable.game_balance_ticket_icon)!!, false)
                    ),
                    spread = 360,
                    damping = 0.95f,
                    timeToLive = 350L,
                    rotation = Rotation.enabled(),
                    emitter = Emitter(100, TimeUnit.MILLISECONDS).max(20),
                )
            )
        }
        // The text is written after the comparison, so the next bind compares against this value.
        binding.pointsValue.text = totalReward.toString()

        binding.userIcon.loadIcon(settings.user.iconUrl)
        binding.promoTimer.text = formatTimeLeft(settings.tournament.timeLeft)
        // The prize is converted with toInt before formatting.
        binding.rewardValue.text = AppHelper.formatCount(settings.tournament.prize.toInt())

        binding.leaderboardHint.text = MessageTexts.getLeaderboardHintText(settings.tournamentMinPoints.toInt())

        // Обновить список игр
        settings.missions
            .filter {
                // A mission is kept while completedLevel is below finished plus upcoming levels.
                // With 2 finished and 1 upcoming, completedLevel 3 removes it, and a null
                // completedLevel counts as 0.
                val finishedCount = it.levels.finished?.size ?: 0
                val levelCount = finishedCount + it.levels.upcoming.size
                (it.completedLevel ?: 0) < levelCount
            }
            .filter { isGameBundled(it) }
            .toMutableList()
            .apply {
                // The asset games are appended after the filtered missions and bypass both
                // filters.
                if (GameTools.useAssets) {
                    addAll(GameTools.games)
                }
            }
            .let {
                // The list is replaced rather than merged: it is cleared, switched to ITEMS,
                // refilled, and hasMore is set to false because one response holds all the
                // missions.
                adapter.finishRefresh()
                adapter.clearItems()
                adapter.setAdapterState(AdapterState.ITEMS)
                adapter.appendItems(it)
                adapter.setHasMore(false)
            }
    }

    private fun onRefresh() {
        loadGamesSettings()
    }

    private fun onGameTipClicked(titleColor: Int, textColor: Int, view: View) {
        log("Open game tip")
        createFragmentDialog {
            // Макет диалога
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.game_tip, null, false)
            setView(dialogView)

            setOnShowListener { dialog ->
                // Обработка макета диалога
                dialog.findViewById<TextView>(R.id.game_main_tip_title_tv).apply {
                    val title = String.format("**%s**", MessageTexts.leaderboardTipText)
                    highlightText(title, titleColor)
                }

                // The currency plural is appended as the last placeholder. Point i is formatted
                // with placeholders[i], so this list needs at least as many entries as
                // game_main_tip_points; a shorter list throws IndexOutOfBoundsException.
                val placeholders = ResourceHelper.getStringArray(R.array.game_main_tip_points_placeholders)
                    .toMutableList()
                    .apply {
                        add(currencyPluralOrDefault())
                    }

                val text = ResourceHelper.getStringArray(R.array.game_main_tip_points)
                    .mapIndexed { index, text ->
                        index + 1 to text.format(placeholders[index])
                    }
                    .joinToString(separator = "\n\n") {
                        "**${it.first}.**\t${it.second}"
                    }

                dialog.findViewById<TextView>(R.id.game_main_tip_text_tv).highlightText(text, textColor)

                dialog.findViewById<Button>(R.id.game_main_tip_ok_btn).setDismissOnClick(dialog)
                dialog.findViewById<ImageView>(R.id.game_main_tip_close_iv).setDismissOnClick(dialog)
            }
        }.show()
    }

    private fun loadGamesSettings() {
        // Показываем загрузку, если закэшированных настроек ещё нет
        setContentVisible(binding, settings == null)

        // Запускаем загрузку с отображением
        runWhenAuthorized {
            // The network call runs in the async block and its result is handled on the UI thread,
            // and only once runWhenAuthorized lets the block run.
            doAsyncAndThenUi(
                doOnAsyncBlock = { Network2.getGamesSettings() },
                doOnUiBlock = { handleSettingsResult(it) }
            )
        }
    }

    companion object {
        fun create(): GameMainFragment {
            // Builds the fragment through its public no-argument constructor, found by reflection.
            return GameMainFragment::class.java.getConstructor().newInstance()
        }
    }

    /**
     * isProgress true shows the progress bar and hides the six content views; false does the
     * opposite.
     */
    private fun setContentVisible(binding: GameMainBinding, isProgress: Boolean) {
        // Если изобраение надо переключить с прогресса на контент и до этого адаптер
        // был в состоянии отображения прогресса, то вначале надо вернуть отображение
        // из кэша.
        if (!isProgress && adapter.getAdapterState() == AdapterState.PROGRESS && settings != null) {
            bindSettings(binding, settings!!)
        }
        binding.progressBar.setVisibility(isProgress)
        listOf(
            binding.userIcon,
            binding.pointsLayout,
            binding.infoLayout,
            binding.gamesTitle,
            binding.gamesSubtitle,
            binding.gamesList,
        ).setAllVisibility(!isProgress)
    }
}
