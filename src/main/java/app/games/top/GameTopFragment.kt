/*
 * Shows a game leaderboard screen: it fetches the top data off the UI thread, caches the last
 * response in the fragment, and binds it into header views, a list adapter and a bottom bar for
 * the current user. While no response is cached, a progress bar replaces the content views.
 * Pull-to-refresh and error retries rerun the same load. Because the instance is retained, a
 * recreated view rebinds the cached response through setViewsVisible instead of waiting for the
 * network.
 */
package app.games.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ColorUtils.ResourceHelper
import http.ApiResponse
import app.game.BaseGameFragment
import app.game.GameSettingsHolder
import app.game.GameTools.formatTimeLeft
import app.game.GameTools.loadIcon
import app.localization.AppHelper
import app.localization.AppHelper.formatCount
import app.localization.AppHelper.handleResponseError
import app.localization.AppHelper.highlightText
import app.messages.MessageTexts
import app.network.Network2
import app.ui.binding.GameTopBinding
import app.ui.binding.UserScopeBinding
import app.ui.setAllVisibility
import app.ui.setVisibility
import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.games.GameLeaderboardCurrentUserDto
import com.ixritec.common.network.models.games.GameLeaderboardItemDto
import com.ixritec.common.network.models.games.GamesTopResponse
import gift.freecards.apex.R

class GameTopFragment : BaseGameFragment<GameTopBinding>(R.layout.game_top) {
    private var gamesTopResponse: GamesTopResponse? = null
    private val adapter = GameLeaderboardAdapter()

    /**
     * Progress is shown only on the first load; with a cached response the content stays visible
     * while the request runs.
     */
    private fun loadGamesTop() {
        setViewsVisible(binding, gamesTopResponse == null)

        AppHelper.runIfOnline {
            doAsyncAndThenUi({ Network2.getGamesTop() }, { handleResult(it) })
        }
    }

    private fun UserScopeBinding.setBottomUserLayout(
            leaderboardUserData: GameLeaderboardCurrentUserDto?): Unit {
        container.setVisibility(leaderboardUserData != null)
        if (leaderboardUserData == null) {
            return
        }

        // Add extra space for bottom user layout
        container.post {
            val actualHeight = container.height

            adapter.addItem(GamesTopRVEmptyItem(actualHeight))
            adapter.notifyItemChanged(adapter.getDataCount())
        }

        val settingCount = GameSettingsHolder.getSettingCountOrNull()
        val userIcon = leaderboardUserData.user.iconUrl
        this.userIcon.loadIcon(userIcon)

        val spannedText = MessageTexts.getTopUserScopeText(leaderboardUserData.rating.toInt(), settingCount)
        userScopeText.highlightText(
                spannedText, ResourceHelper.getColor(R.color.game_primary_text_color))
    }

    private fun GameTopBinding.bindResponse(response: GamesTopResponse) {
        pointsValueText.text = response.totalReward.toInt().toString()

        userIcon.loadIcon(response.user.iconUrl)
        promoTimerText.text = formatTimeLeft(response.timeToEndMs, true)
        rewardValueText.text = formatCount(response.jackpot.toInt())

        // With no leaderboard entries, placeholder rows come from the reward list, one per reward,
        // with position index plus one, so three rewards give rows 1, 2 and 3 that have no user
        // data.
        val items = response.leaderboard.data.takeIf { it.isNotEmpty() }
                ?: response.rewards
                        .mapIndexed { index, reward -> GameLeaderboardItemDto(null, index + 1, null, reward) }

        // The adapter is reset on every bind, so a refresh replaces the rows instead of adding to
        // them.
        adapter.finishRefresh()
        adapter.clearItems()
        adapter.setAdapterState(StatefulListAdapter.AdapterState.ITEMS)

        adapter.appendItems(items.map(::GamesTopRVTopItem))
        adapter.setHasMore(false)

        bottomUserToolbar.setBottomUserLayout(response.leaderboard.userData)
    }

    private fun showResponse(response: GamesTopResponse?) {
        // A null response is still stored, which clears the cache so the next load shows progress
        // again, while the views keep their old content.
        gamesTopResponse = response

        response ?: return
        binding.bindResponse(response)
    }

    private fun setViewsVisible(binding: GameTopBinding, isVisible: Boolean) {
        // On a recreated view the adapter is still in PROGRESS, so a cached response is bound here
        // before the content views are revealed.
        if (!isVisible && adapter.getAdapterState() == StatefulListAdapter.AdapterState.PROGRESS){
            gamesTopResponse?.let { binding.bindResponse(it) }
        }

        binding.progressBar.setVisibility(isVisible)
        listOf(
                binding.userIcon, binding.pointsLayout, binding.promoTimerText,
                binding.gameInfoLayout, binding.playersHintText, binding.rewardHintText,
                binding.gameRecycler, binding.decorationIcon328, binding.decorationIcon329,
                binding.decorationIcon330, binding.decorationIcon331, binding.decorationIcon333,
                binding.decorationIcon327, binding.decorationIcon332).setAllVisibility(!isVisible)
    }

    private fun handleResult(response: ApiResponse<GamesTopResponse>?) {
        binding.refreshLayout.isRefreshing = false
        // handleResponseError gets loadGamesTop as its retry action; when it returns true, the
        // progress bar stays up and the body is not shown.
        val isNeedRepeat = handleResponseError(response, requireContext()) { loadGamesTop() }
        setViewsVisible(binding, isNeedRepeat)
        if (isNeedRepeat) {
            return
        }
        showResponse(response?.body())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its cached response and adapter, across configuration changes.
        retainInstance = true
    }

    override val bindingInflater: (
            LayoutInflater, ViewGroup?, Boolean) -> GameTopBinding = { inflater, parent, attach ->
        GameTopBinding.inflate(inflater, parent, attach)
    }

    override fun GameTopBinding.onBindingCreated(view: View, savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener { loadGamesTop() }

        // The list starts in the progress state, which setViewsVisible uses to detect a view that
        // still needs its data bound.
        adapter.setAdapterState(StatefulListAdapter.AdapterState.PROGRESS)
        adapter.setHasMore(true)
        gameRecycler.adapter = adapter
        gameRecycler.layoutManager = LinearLayoutManager(requireContext())

        bottomUserToolbar.setBottomUserLayout(gamesTopResponse?.leaderboard?.userData)

        loadGamesTop()
    }

    companion object {
        fun newInstance(): GameTopFragment = GameTopFragment::class.java.getConstructor().newInstance()
    }
}
