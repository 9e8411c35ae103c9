/*
 * Shows each game mission as a RecyclerView row with icon, title, a points counter and a level
 * progress bar, and passes the row's mission to navigateToGame on tap. Each bind hands the list
 * item to the holder's setMission, which keeps it for the click handler and fills the views. Point
 * totals come from sumMissionPoints, applied to main levels numbered from 1 and to extra levels
 * numbered after them. When extra levels are enabled, the row switches to its extra background and
 * progress drawables, and the bar tracks extra levels instead of main ones.
 */
package app.gamemain

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GamesMissionDto
import app.game.GameTools.loadIcon
import gift.freecards.apex.R
import app.messages.MessageTexts
import ColorUtils.ResourceHelper as DpConverter

class GameMissionAdapter(private val navigateToGame: (GamesMissionDto) -> Unit) : StatefulListAdapter<GamesMissionDto, GameMissionAdapter.GameMissionViewHolder>() {

  /**
   * The click listener is set again on every bind and reads the mission from the holder at tap
   * time, so a recycled holder navigates with the mission it most recently bound.
   */
  override fun bindDataViewHolder(holder: GameMissionViewHolder, position: Int) {
    val mission = getItem(position)
    holder.setMission(mission)
    holder.itemView.setOnClickListener { v ->
      navigateToGame(holder.getMission()!!)
    }
  }

  /**
   * Every data row shares view type 0, so any holder can be reused for any mission.
   */
  override fun getDataViewType(position: Int): Int {
    return 0
  }

  override fun createDataViewHolder(parent: ViewGroup, viewType: Int): GameMissionViewHolder {
    // Inflated against the parent without attaching, so the root's layout params from XML are applied.
    return GameMissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.game_main_item, parent, false))
  }

  class GameMissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val iconView: ImageView
    private val titleView: TextView
    private val progressView: TextView
    private val progressTextView: TextView
    private val progressBar: ProgressBar

    private var mission: GamesMissionDto? = null

    init {
      this.iconView = itemView.findViewById(R.id.game_main_item_icon_iv)
      this.titleView = itemView.findViewById(R.id.game_main_item_title_tv)
      this.progressView = itemView.findViewById(R.id.game_main_item_progress_tv)
      this.progressTextView = itemView.findViewById(R.id.game_main_item_pb_text_tv)
      this.progressBar = itemView.findViewById(R.id.game_main_item_pb)
    }

    @SuppressLint("SetTextI18n")
    private fun bindMission(mission: GamesMissionDto) {
      // The icon field is appended to a base URL taken from the apex.backend.url system property,
      // or to the built-in default when that property is unset.
      val iconPath = System.getProperty("apex.backend.url", "https://api.service.example/") + mission.icon
      titleView.text = mission.name
      iconView.loadIcon(iconPath)
      // completedLevel must be set; a null value throws NullPointerException here.
      val completedLevel = mission.completedLevel!!
      val levels = mission.config.levels
      val extraLevels = mission.config.extraLevels ?: emptyList()
      // Example with 5 main and 3 extra levels, extras enabled and completedLevel 6: completed is
      // true, completedLevels is 5 and completedExtraLevels is 1, so the counter shows the rewards
      // of main levels 1 to 5 plus extra level 6 over the sum for levels 1 to 8. Until every main
      // level is done, extra rewards count as 0.
      val extraAvailable = mission.extraLevelsEnabled == true

      // finished all missions?
      val completed = completedLevel >= levels.size
      // count completed levels in main screen
      val completedLevels = if (extraAvailable && completed) levels.size else completedLevel
      // count completed extra levels
      val completedExtraLevels = if (extraAvailable && completed) completedLevel - levels.size else 0

      // calculate total points
      val summarizePoints = if (extraAvailable) {
        (sumMissionPoints(mission, levels, 1) + sumMissionPoints(mission, extraLevels, levels.size + 1)).toInt()
      } else {
        sumMissionPoints(mission, levels, 1).toInt()
      }

      // calculate completed if main levels
      val completedReward = sumMissionPoints(mission, levels.take(completedLevels), 1)

      // calculate completed if extra levels
      val completedExtraReward = if (extraAvailable && completed) {
        sumMissionPoints(mission, extraLevels.take(completedExtraLevels), levels.size + 1)
      } else {
        0.0
      }
      val backgroundResource = if (extraAvailable) {
        R.drawable.game_main_item_extra_background
      } else {
        R.drawable.game_main_item_background
      }
      itemView.setBackgroundResource(backgroundResource)
      // Both numbers are truncated by toInt, and the left side adds main and extra rewards before
      // truncating.
      progressView.text = "${(completedReward + completedExtraReward).toInt()}/$summarizePoints"
      progressTextView.text = MessageTexts.getMissionsCounterText(
          mission.completedLevel, levels.size, extraLevels.size, extraAvailable)
      val progressDrawable = DpConverter.getDrawable(
          if (extraAvailable) R.drawable.game_score_extra_progress else R.drawable.game_score_progress)
      progressBar.progressDrawable = progressDrawable
      progressBar.indeterminateDrawable = progressDrawable
      // update progress in PB
      val extraCompletedLevel: Int = (completedLevel - levels.size)
      // Extra progress uses ten steps per extra level plus one: with 3 extra levels and
      // completedLevel 6, the bar gets max 31 and progress 11.
      val convertedExtraCompletedLevel = 10 * extraCompletedLevel + 1
      // max first, otherwise the progress is clamped to the previous max of a recycled view
      progressBar.max = if (extraAvailable) 10 * extraLevels.size + 1 else levels.size
      progressBar.progress = if (extraAvailable) convertedExtraCompletedLevel else completedLevel
    }

    /**
     * The rewards of [levels], numbered from [firstLevelNumber] on (doubleRewardLevels holds 1-based
     * level numbers, and extra levels are numbered after the main ones); a double-reward level
     * counts twice.
     */
    private fun sumMissionPoints(mission: GamesMissionDto, levels: List<GameLevelDto>, firstLevelNumber: Int): Double {
      var points = 0.0
      for ((index, level) in levels.withIndex()) {
        // A null doubleRewardLevels leaves every level at its single reward.
        val rewardCoef = if (mission.doubleRewardLevels?.contains(firstLevelNumber + index) == true) 2 else 1
        points += level.reward * rewardCoef
      }
      return points
    }

    /**
     * A null mission is stored, but the views keep showing whatever was bound before.
     */
    fun setMission(mission: GamesMissionDto?) {
      this.mission = mission
      if (mission != null) {
        bindMission(mission)
      }
    }

    fun getMission(): GamesMissionDto? {
      return mission
    }
  }
}
