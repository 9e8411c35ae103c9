package app.games.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResponse
import app.game.BaseGameFragment
import app.game.GameSettingsHolder
import app.game.formatTimeLeft
import app.game.loadIcon
import app.localization.formatReward
import app.localization.AppHelper.handleResponseError
import app.localization.AppHelper.highlightText
import app.messages.MessageTexts
import app.network.Network2
import app.resources.getColor
import app.ui.binding.GameTopBinding
import app.ui.binding.UserScopeBinding
import app.ui.setAllVisible
import app.ui.setVisible
import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.games.GameLeaderboardCurrentUserDto
import com.ixritec.common.network.models.games.GameLeaderboardItemDto
import com.ixritec.common.network.models.games.GamesTopResponse
import gift.freecards.apex.R

/**
 * retainInstance keeps this instance, and so gamesTopResponse, across view recreation. The cached
 * response is then rebound to the new views.
 */
class GameTopFragment : BaseGameFragment<GameTopBinding>(R.layout.game_top) {
    private var gamesTopResponse: GamesTopResponse? = null
    private val adapter = GameLeaderboardAdapter()

    /**
     * The progress bar shows only when nothing is cached yet. A refresh over shown data keeps the
     * content visible.
     */
    private fun loadGamesTop() {
        setViewsVisible(binding, gamesTopResponse == null)

        runIfOnline {
            this.loadAndHandle({ Network2.getGamesTop() }, { handleResult(it) })
        }
    }

    private fun UserScopeBinding.setBottomUserLayout(
            leaderboardUserData: GameLeaderboardCurrentUserDto?): Unit {
        container.setVisible(leaderboardUserData != null)
        if (leaderboardUserData == null) {
            return
        }

        // Add extra space for bottom user layout
        container.post {
            val actualHeight = container.height

            adapter.addItem(GamesTopRVEmptyItem(actualHeight))
            adapter.refreshItemAt(adapter.itemsSize)
        }

        val settingCount = GameSettingsHolder.getSettingCountOrNull()
        val userIcon = leaderboardUserData.user.iconUrl
        gameMainUserIconIv.loadIcon(userIcon)

        val spannedText = MessageTexts.getTopUserScopeText(leaderboardUserData.rating.toInt(), settingCount)
        userScopeTxt.highlightText(
                spannedText, R.color.game_primary_text_color.getColor())
    }

    private fun GameTopBinding.bindResponse(response: GamesTopResponse) {
        pointsValueText.text = response.totalReward.toInt().toString()

        gameTopUserIconIv.loadIcon(response.user.iconUrl)
        gameTopInfoPromoTimerTv.text = response.timeToEndMs.formatTimeLeft(true)
        rewardValueText.text = response.jackpot.toInt().formatReward()

        // An empty leaderboard falls back to placeholder rows built from rewards, ranked from 1.
        // For example, rewards [100, 50] become ranks 1 and 2 with no user.
        val items = response.leaderboard.data.takeIf { it.isNotEmpty() }
                ?: response.rewards
                        .mapIndexed { index, reward -> GameLeaderboardItemDto(null, index + 1, null, reward) }

        adapter.isRefreshing = false
        adapter.clearItems()
        adapter.adapterState = StatefulListAdapter.AdapterState.ITEMS

        adapter.appendItems(items.map(::GamesTopRVTopItem))
        adapter.hasMore = false

        bottomUserToolbar.setBottomUserLayout(response.leaderboard.userData)
    }

    /**
     * A null response is still stored, which clears the cache, but nothing is bound.
     */
    private fun showResponse(response: GamesTopResponse?) {
        gamesTopResponse = response

        response ?: return
        binding.bindResponse(response)
    }

    private fun setViewsVisible(binding: GameTopBinding, isVisible: Boolean) {
        // The adapter is still in PROGRESS after the view is recreated from a retained instance.
        // Hiding the progress bar then rebinds the cached response so the list is filled.
        if (!isVisible && adapter.adapterState == StatefulListAdapter.AdapterState.PROGRESS){
            gamesTopResponse?.let { binding.bindResponse(it) }
        }

        binding.progressBar.setVisible(isVisible)
        listOf(
                binding.gameTopUserIconIv, binding.gameTopPointsLl, binding.gameTopInfoPromoTimerTv,
                binding.gameTopInfoCl, binding.gameTopPlayersHintTv, binding.gameTopRewardHintTv,
                binding.gameTopGameRv, binding.gameTopDecorationIv328, binding.gameTopDecorationIv329,
                binding.gameTopDecorationIv330, binding.gameTopDecorationIv331, binding.gameTopDecorationIv333,
                binding.gameTopDecorationIv327, binding.gameTopDecorationIv332).setAllVisible(!isVisible)
    }

    private fun handleResult(response: ApiResponse<GamesTopResponse>?) {
        binding.refreshLayout.isRefreshing = false
        // When a retry is needed, the progress bar stays visible and binding is skipped. The retry
        // calls loadGamesTop again.
        val isNeedRepeat = handleResponseError(response, requireContext()) { loadGamesTop() }
        setViewsVisible(binding, isNeedRepeat)
        if (isNeedRepeat) {
            return
        }
        showResponse(response?.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun bindingInflater(): (
            LayoutInflater, ViewGroup?, Boolean) -> GameTopBinding = { inflater, parent, attach ->
        GameTopBinding.inflate(inflater, parent, attach)
    }

    override fun GameTopBinding.onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener { loadGamesTop() }

        adapter.adapterState = StatefulListAdapter.AdapterState.PROGRESS
        adapter.hasMore = true
        gameTopGameRv.adapter = adapter
        gameTopGameRv.layoutManager = LinearLayoutManager(requireContext())

        // On a recreated view, this restores the bottom bar from the cached response. It is hidden
        // when there is none.
        bottomUserToolbar.setBottomUserLayout(gamesTopResponse?.leaderboard?.userData)

        loadGamesTop()
    }

    companion object {
        /**
         * Built through reflection, so the class must keep a public no-argument constructor.
         */
        fun newInstance(): GameTopFragment = GameTopFragment::class.java.getConstructor().newInstance()
    }
}
