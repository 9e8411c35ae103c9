/*
 * Shows leaderboard rows in a RecyclerView. A top item inflates game_top_item and binds its
 * GameLeaderboardItemDto. Any other item gets a bare View that works as a fixed-height spacer. The
 * view type follows the item's class, and binding only assigns holder properties whose setters
 * update the views.
 */
package app.games.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ColorUtils.getString
import app.game.GameTools.loadIcon
import app.localization.AppHelper.formatCount
import app.messages.MessageTexts
import app.ui.setAllVisibility
import app.ui.setVisibility
import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.games.GameLeaderboardItemDto
import gift.freecards.apex.R

class GameLeaderboardAdapter : StatefulListAdapter<GamesTopRVItem, GameLeaderboardAdapter.GameTopViewHolder>() {

    companion object {
        private const val TOP_VIEW_TYPE = 0
        private const val EMPTY_VIEW_TYPE = 1
    }

    override fun getDataViewType(position: Int): Int {
        val item = getItem(position)
        // Any item that is not a top item maps to the empty type, GamesTopRVEmptyItem included.
        return if (item is GamesTopRVTopItem) TOP_VIEW_TYPE else EMPTY_VIEW_TYPE
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): GameTopViewHolder {
        val view = if (viewType == TOP_VIEW_TYPE) {
            // Inflated against the parent without attaching, so the root's layout params from XML are applied.
            LayoutInflater.from(parent.context).inflate(R.layout.game_top_item, parent, false)
        } else {
            // Has no layout params until the reward setter supplies them.
            View(parent.context)
        }
        return GameTopViewHolder(view)
    }

    override fun bindDataViewHolder(holder: GameTopViewHolder, position: Int) {
        val item = getItem(position)
        if (item is GamesTopRVTopItem) {
            // Top items fill item and empty items fill reward. An item of any other class binds
            // nothing.
            holder.item = item.data
        } else if (item is GamesTopRVEmptyItem) {
            holder.reward = item.height
        }
    }

    class GameTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds a spacer height, despite its name. Assigning null keeps the current size.
         */
        var reward: Int? = null
            set(value) {
                field = value
                if (value != null) {
                    setItemHeight(value)
                }
            }

        /**
         * Setting a non-null value rebinds every view. Null leaves the previous row's text in
         * place.
         */
        var item: GameLeaderboardItemDto? = null
            set(value) {
                field = value
                if (value != null) {
                    bindItem(value)
                }
            }

        private fun bindItem(item: GameLeaderboardItemDto) {
            // A row counts as ranked only when both rating and user are present. Otherwise the
            // blank prize label replaces the points and number.
            val topView = item.rating != null && item.user != null
            listOf(pointsView, userNumberView).setAllVisibility(topView)
            userIconView.setVisibility(topView, true)
            blankPrizeView.setVisibility(!topView)
            // No icon load happens when user or its iconUrl is null.
            item.user?.iconUrl?.let { userIconView.loadIcon(it) }
            userNumberView.text = MessageTexts.getBlankIconPostfixText(item.place)
            blankPrizeView.text = MessageTexts.getBlankIconPostfixText(item.place)
            // With no user, the name shows the game_top_blank_prize_text string.
            userNameView.text = item.user?.refCode ?: R.string.game_top_blank_prize_text.getString()
            // A null rating gives the text "null", but pointsView is hidden in that case.
            pointsView.text = item.rating?.toInt().toString()
            // reward is converted with toInt and then formatted by formatCount.
            rewardView.text = formatCount(item.reward.toInt())
        }

        /**
         * Each access runs findViewById again; no view reference is cached.
         */
        private val userIconView: ImageView get() = itemView.findViewById(R.id.game_top_item_user_icon_iv)

        private val userNumberView: TextView get() = itemView.findViewById(R.id.game_top_item_user_number_tv)

        private val userNameView: TextView get() = itemView.findViewById(R.id.game_top_item_user_name_tv)

        private val pointsView: TextView get() = itemView.findViewById(R.id.game_top_item_points_tv)

        private val rewardView: TextView get() = itemView.findViewById(R.id.game_top_item_reward_tv)

        private val blankPrizeView: TextView get() = itemView.findViewById(R.id.game_top_item_blank_prize_tv)

        private fun setItemHeight(height: Int) {
            // Replaces any layout params with full width and the given pixel height, for example
            // 120 gives a 120-pixel spacer.
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }
}
