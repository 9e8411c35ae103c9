/*
 * Hosts the game screens in one container and switches the toolbar between a base action-bar mode
 * and three player modes. onCreate adds the main fragment once, builds the loading dialog and
 * installs a back-stack listener that restores the base toolbar and free orientation when the
 * stack empties. The top list and the player are pushed onto the back stack through
 * replaceFragment. The public toolbar methods show the level, score or finished layout and update
 * its text and progress. Back presses during a running game go through a confirmation dialog.
 */
package com.ixritec.common.gui.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.game.GameSettingsHolder
import app.games.top.GameTopFragment
import app.gamemain.GameMainFragment
import gameplayer.GamePlayerFragment
import loading.LoadingDialog
import logging.ErrorLogger.log
import app.messages.MessageTexts
import app.network.Network2
import app.ui.binding.GameBaseBinding
import app.ui.createDialog
import app.ui.makeAllGone
import app.ui.makeAllVisible
import app.ui.makeGone
import app.ui.makeVisible
import com.ixritec.common.gui.base.BaseFragment
import com.ixritec.common.gui.base.BindingActivity
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GamesMissionDto
import gift.freecards.apex.R

class GameActivity : BindingActivity<GameBaseBinding>() {
    private var loadingDialog: LoadingDialog? = null

    /**
     * Only the topmost fragment is checked; a player fragment whose game is not running counts as
     * not showing, so back leaves it without confirmation.
     */
    private fun isPlayerFragmentShowing(): Boolean {
        val fragment = supportFragmentManager.fragments.lastOrNull()
        return fragment is GamePlayerFragment && fragment.isGameRunning
    }

    private fun setupToolbars(b: GameBaseBinding): Unit = with(b) {
        playerToolbar.makeGone()
        gameBaseToolbar.makeVisible()
        // The action bar is detached and then attached to the base toolbar, so this works both on
        // first setup and after showPlayerToolbar has detached it.
        setSupportActionBar(null)
        setSupportActionBar(b.gameBaseToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Built once in onCreate; showLoadingDialog does nothing and dismissLoadingDialog skips the
     * dismiss while this is still null.
     */
    private fun createLoadingDialog() {
        loadingDialog = LoadingDialog().apply {
            setFrames(
                listOf(
                    R.drawable.ic_game_loading_dialog,
                    R.drawable.ic_game_loading_dialog_full
                )
            )
            isDismissible = false
            startScale = 0.5.toFloat()
            startDelay = 0
            frameDuration = 16
            duration = 200
            repeatCount = 10
            property = "rotationY"
            animationDuration = 600
            fromValue = 0.toFloat()
            toValue = 180.toFloat()
            pivot = 0.toFloat()
            endScale = 1.toFloat()
        }
    }

    private fun showPlayerToolbar(b: GameBaseBinding, newVisible: ConstraintLayout): Unit = with(b) {
        // Example: with newVisible = playerScoreToolbarCl, the levels and finished layouts plus
        // gameBaseToolbar are hidden, and playerToolbar with the score layout is shown, so one
        // player sub-layout is visible at a time.
        val mustBeGoneViews =
            (listOf(playerScoreToolbarCl, playerLevelsToolbarCl, playerFinishedToolbarCl) - newVisible) + gameBaseToolbar
        mustBeGoneViews.makeAllGone()
        listOf(playerToolbar, newVisible).makeAllVisible()
        // With no action bar, navigation goes through the player toolbar's own back button, which
        // calls onBackPressed and so keeps the exit confirmation.
        setSupportActionBar(null)
        playerToolbarBackBtn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun replaceFragment(fragment: BaseFragment, tag: String) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.game_container, fragment)
            // Every replacement is put on the back stack under its tag, so back returns to the
            // previous fragment and the listener set in onCreate runs.
            addToBackStack(tag)
        }.commit()
    }

    fun updatePlayerLevel(currentGame: Int) = with(binding) {
        playerToolbar.setBackgroundResource(R.color.game_toolbar_background_color)
        showPlayerToolbar(this, playerLevelsToolbarCl)
        val scoreLimit = GameSettingsHolder.getSettingLimit()
        val gamesToFinish = GameSettingsHolder.getSettingValue()
        toolbarPlayerAmountRewardTv.text = "$scoreLimit"
        toolbarPlayerGameCounterTv.text = MessageTexts.getLevelsCounterText(currentGame, gamesToFinish)

        playerLevelsToolbarLevelsPb.progress = currentGame
        playerLevelsToolbarLevelsPb.max = gamesToFinish
    }

    fun showLoadingDialog() {
        launchOnMain {
            // The isAdded check keeps a second call from showing the same dialog instance again
            // while it is already attached.
            val dialog = loadingDialog ?: return@launchOnMain
            if (!dialog.isAdded) {
                dialog.showNow(supportFragmentManager, "")
            }
        }
    }

    fun dismissLoadingDialog() {
        launchOnMain {
            loadingDialog?.dismiss()
        }
    }

    fun showPlayerFinishedToolbar(): Unit = with(binding) {
        playerToolbar.setBackgroundResource(R.color.game_player_toolbar_level_finished_background)
        showPlayerToolbar(this, playerFinishedToolbarCl)
    }

    fun cancelGame(gameId: Int) {
        // Fire-and-forget request; its result is not used here.
        launchInBackground { Network2.sendBaseRequest(gameId) }
    }

    fun openGameTop() {
        setupToolbars(binding)
        log("Open game top")
        replaceFragment(GameTopFragment.newInstance(), "GAME_TOP")
    }

    fun showLevelToolbar(level: GameLevelDto): Unit = with(binding) {
        playerToolbar.setBackgroundResource(R.color.game_toolbar_background_color)
        showPlayerToolbar(this, playerScoreToolbarCl)
        // The score is truncated to Int and becomes the bar maximum, while the shown score and
        // progress restart at zero.
        val scoreValue = level.score.toInt()
        playerScoreToolbarTaskTv.text = MessageTexts.getScoreText(scoreValue)
        playerScoreToolbarScoreTv.text = "0"
        playerScoreToolbarScorePb.apply {
            progress = 0
            max = scoreValue
        }
    }

    fun updateProgress(newProgress: Int): Unit = with(binding) {
        playerScoreToolbarScorePb.also {
            // The bar is capped at its maximum but the text is not; with max 50 and newProgress 70
            // the bar shows 50 and the text shows 70.
            if (newProgress >= it.max) it.progress = it.max
            else if (it.max > newProgress) it.progress = newProgress
        }
        playerScoreToolbarScoreTv.text = "$newProgress"
    }

    fun openGamePlayer(game: GamesMissionDto) {
        // Portrait stays locked while the player is on the stack; the back-stack listener in
        // onCreate unlocks it once the stack is empty.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        replaceFragment(GamePlayerFragment.newInstance(game.id), "GAME_PLAYER")
    }

    override fun onBackPressed() {
        // A running game asks for confirmation before leaving
        if (isPlayerFragmentShowing()) {
            createDialog {
                setMessageResId(R.string.game_player_exit_dialog_text)
                setPositiveButton(R.string.game_player_exit_dialog_positive_button_text) {
                    // Only the positive button leaves; the cancel button closes the dialog and the
                    // game keeps running.
                    super.onBackPressed()
                }
                setCancelButton { }
            }.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbars(binding)
        createLoadingDialog()
        // Only on a fresh start; after recreation the fragment manager restores the main fragment,
        // so adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.game_container,
                    GameMainFragment.create(),
                    "GAME"
                )
            }.commit()
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // The main fragment is added without a back-stack entry, so a count of zero means only
            // it remains.
            if (supportFragmentManager.backStackEntryCount == 0) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                setupToolbars(binding)
            }
        }
    }

    override fun createBindingInflater(): (LayoutInflater) -> GameBaseBinding {
        return { inflater -> GameBaseBinding.inflate(inflater) }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context.applicationContext, GameActivity::class.java).apply {
                // The application context is not an activity, so starting an activity from it
                // needs this flag.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
