/*
 * End-to-end Robolectric tests of the mini-games for a newly signed-up user. openGames creates the
 * user through Network2, starts the profile's offer providers and builds GameActivity from the
 * intent the MINI_GAMES provider starts. The helpers tap missions, wait for the popups the screen
 * shows, drive a level through the GamePlayerBridge JavaScript interface on the player's WebView,
 * and play or time out rewarded videos. Results are checked on screen and against the server's
 * games settings, and @After closes every built screen.
 */
package com.ixritec.common.gui.activities

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gamepopup.GamePlayerBridge
import app.network.Network2
import app.prefs.AppPrefKey
import com.ixritec.common.gui.base.BaseActivity
import com.ixritec.common.gui.base.BaseBindingFragment2
import com.unity3d.services.ads.adunit.AdUnitActivity
import gameplayer.GamePlayerFragment
import gift.freecards.apex.R
import kotlinx.coroutines.runBlocking
import offers.OfferProvider
import offers.OfferProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import testing.waitUntil
import java.io.File
import java.time.Duration
import java.util.UUID

/** The mini-games as a new user finds them: from the offerwalls' entry to the game, its reward and the top. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The new user's userId, which the top lists as the user's name.
     */
    private var refCode = ""
    /**
     * Every activity controller built, in order of opening.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens close, so that nothing of this test still runs in the next one. */
    @After
    fun closeScreens() = screens.reversed().forEach { it.close() }

    /**
     * Runs the suspending Network2 calls on the test thread, blocking until they return.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /** Signs a new user up and opens the games through the MINI_GAMES entry of the profile's offerwalls. */
    private fun openGames(): GameActivity {
        // the device is online (the game screens ask before each request)
        val network = app.getSystemService(ConnectivityManager::class.java)
        // Only the INTERNET capability is set on the active network.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A random name makes every test a new user with fresh progress and rewards.
        val auth = call { Network2.login(null, "games-${UUID.randomUUID()}") }!!
        AppPrefKey.activeSessionId.setString(auth.body()!!.sessionId)
        val profile = call { Network2.signUp(mapOf("gname" to "Player")) }!!.body()!!
        // Kept for the top test, which finds the user's row by this text.
        refCode = profile.user!!.userId!!
        val menu = Robolectric.buildActivity(BaseActivity::class.java).setup().also { screens += it }.get()
        val offers = OfferProviderManager.getInstance()!!
        offers.requestOffers(menu, profile.offerProviders, null, profile.user!!.id.toString(), refCode)
        shadowOf(Looper.getMainLooper()).idle()
        // Its result is ignored; the call matters because the provider starts the game screen,
        // whose intent is read next. single fails unless exactly one MINI_GAMES provider is
        // offered.
        offers.getAvailableProviders().single { it.getConfig() == OfferProvider.MINI_GAMES }.isSupported(menu)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().also { screens += it }.get()
    }

    private fun GameActivity.missions(): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.game_main_games_rv)
        // The list counts as loaded once its first row is shown.
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        return list
    }

    /**
     * Null when no popup was shown or the latest one has closed.
     */
    private fun popup(): View? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    /**
     * Null while no player fragment is attached, and also when there are several.
     */
    private fun GameActivity.player() =
        supportFragmentManager.fragments.filterIsInstance<GamePlayerFragment>().singleOrNull()

    /** Taps a mission, waits for its download and the level's start popup, and loads the page as the WebView would. */
    private fun GameActivity.openMission(position: Int): WebView {
        missions().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The start popup appears once the game is downloaded.
        waitUntil { popup() != null }
        val webView = player()!!.requireView().findViewById<WebView>(R.id.game_player_wv)
        // Robolectric's WebView loads no page, so the client is told that the last URL finished
        // loading, as a real WebView would report.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        return webView
    }

    /** Waits for the popup whose main button reads [text]. */
    private fun GameActivity.awaitPopup(text: Int): View {
        // Popups are told apart by the text of their main button.
        waitUntil { popup()?.findViewById<TextView>(R.id.game_popup_btn)?.text == getString(text) }
        return popup()!!
    }

    /**
     * The popup is found by its main button's text, but button may name another of its buttons,
     * such as the second one.
     */
    private fun GameActivity.pressPopup(text: Int, button: Int = R.id.game_popup_btn) =
        awaitPopup(text).findViewById<View>(button).performClick()

    /** Watches the rewarded video to its end, or, while no video is ready, lets the wait for one time out. */
    private fun watchAd() {
        // No started activity means the controller had no ready video and showAd is waiting.
        val video = shadowOf(app).nextStartedActivity
        if (video == null) {
            // AD_WAIT_MILLIS + 1, that is 15001 ms, passes the fragment's timeout, which ends the
            // wait and dismisses the threshold dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseBindingFragment2.AD_WAIT_MILLIS + 1))
            return
        }
        val ad = Robolectric.buildActivity(AdUnitActivity::class.java, video).setup()
        // VIDEO_MILLIS plays the video to its end, so it counts as watched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnitActivity.VIDEO_MILLIS))
        ad.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the start popup's button: the first time a rewarded video is waited for, then the level runs. */
    private fun GameActivity.playLevel() {
        pressPopup(R.string.game_popup_start_button_text)
        watchAd()
        // The level has begun once the popup is gone and the player reports a running game.
        waitUntil { popup() == null && player()!!.isGameRunning }
    }

    /** Presses back: the exit is asked first, and once confirmed the player closes to the missions. */
    private fun GameActivity.exitAfterAsking() {
        onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNotNull(player())
        // Confirms the exit; the player fragment then goes away.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { player() == null }
        assertTrue(missions().isShown)
    }

    /**
     * The object the player registered on the WebView under this name; the tests call it as the
     * game's page would.
     */
    private fun bridge(webView: WebView) = shadowOf(webView).getJavascriptInterface("GamePlayerBridge") as GamePlayerBridge

    @Test
    fun theGameScreenListsTheMissions() {
        val activity = openGames()
        val list = activity.missions()
        fun row(position: Int, id: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Tapper", "Sprinter"), (0..1).map { row(it, R.id.game_main_item_title_tv) })
        // the total counts only the second level twice: 5 + 2 × 10 + 15
        assertEquals("0/40", row(0, R.id.game_main_item_progress_tv))
        // the stand-in's 50 points are what the top takes, not a prize
        assertEquals("Earn 50 points to enter the top",
            activity.findViewById<TextView>(R.id.game_main_info_leaderboard_hint_tv).text.toString())
    }

    @Test
    fun aGameDownloadsAndStarts() {
        val webView = openGames().openMission(0)
        val page = File(app.filesDir, "miniGames/tapper/index.html")
        assertTrue(page.exists())
        assertTrue(File(app.filesDir, "miniGames/tapper/reset.js").exists())
        assertEquals("file:///${page.absolutePath}", shadowOf(webView).lastLoadedUrl)
        assertNotNull(bridge(webView))
    }

    @Test
    fun finishingALevelWithItsScoreAddsTheServersReward() {
        val activity = openGames()
        val webView = activity.openMission(0)
        activity.playLevel()
        bridge(webView).onScore(10)
        bridge(webView).onFinish(10.0)
        val passed = activity.awaitPopup(R.string.game_popup_complete_button_text)
        // The reward, 5, is the first term of Tapper's 40 in the mission list.
        assertEquals("5", passed.findViewById<TextView>(R.id.game_popup_reward_value_tv).text.toString())
        // The server's total must match exactly, with a delta of 0.0.
        assertEquals(5.0, call { Network2.getGamesSettings() }!!.body()!!.totalReward, 0.0)
    }

    @Test
    fun theTopShowsTheUserWhenTheMissionIsDone() {
        val activity = openGames()
        val webView = activity.openMission(1)
        // Two levels of the second mission, each passed and closed with the complete button.
        for (score in listOf(15.0, 25.0)) {
            activity.playLevel()
            bridge(webView).onFinish(score)
            activity.pressPopup(R.string.game_popup_complete_button_text)
        }
        // The OK popup after the last level leads to the top.
        activity.pressPopup(android.R.string.ok)
        waitUntil { activity.findViewById<RecyclerView>(R.id.game_top_game_rv)?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        val top = activity.findViewById<RecyclerView>(R.id.game_top_game_rv)
        val row = (0 until top.adapter!!.itemCount).mapNotNull { top.findViewHolderForAdapterPosition(it)?.itemView }
            .single { it.findViewById<TextView>(R.id.game_top_item_user_name_tv)?.text == refCode }
        assertEquals("15", row.findViewById<TextView>(R.id.game_top_item_points_tv).text.toString())
        // The top replaces the player: the user toolbar is back and no player fragment remains.
        assertTrue(activity.findViewById<View>(R.id.bottom_user_toolbar).isShown)
        assertNull(activity.player())
    }

    @Test
    fun cancellingALevelAsksFirst() {
        val activity = openGames()
        activity.openMission(0)
        activity.playLevel()
        activity.exitAfterAsking()
    }

    @Test
    fun backOnALevelsStartPopupAsksAndDoesNotStartIt() {
        val activity = openGames()
        activity.openMission(0)
        // Back comes before playLevel, so the start popup is still showing.
        activity.exitAfterAsking()
    }

    @Test
    fun aLostLevelStartsAgain() {
        val activity = openGames()
        val webView = activity.openMission(0)
        activity.playLevel()
        // A final score of 3 loses the level, so the restart popup shows instead of the complete
        // one.
        bridge(webView).onFinish(3.0)
        activity.pressPopup(R.string.game_popup_restart_button_text)
        val again = activity.awaitPopup(R.string.game_popup_start_button_text)
        // Restarting keeps the same level, 1.
        assertEquals("1", again.findViewById<TextView>(R.id.game_popup_outer_icon_level_tv).text.toString())
        activity.playLevel()
        bridge(webView).onFinish(10.0)
        // Polled rather than asserted once, since the reward may reach the server later.
        waitUntil { call { Network2.getGamesSettings() }!!.body()!!.totalReward == 5.0 }
    }

    @Test
    fun aDoubledRewardIsAddedAgainAfterTheVideo() {
        val activity = openGames()
        val webView = activity.openMission(1)
        activity.playLevel()
        bridge(webView).onFinish(15.0)
        // The complete popup's second button asks for the doubled reward through a video.
        activity.pressPopup(R.string.game_popup_complete_button_text, R.id.game_popup_second_btn)
        watchAd()
        waitUntil { popup()?.findViewById<View>(R.id.game_popup_second_btn)?.isShown == false }
        // The shown reward doubles from 5 to 10, and the server's total agrees.
        assertEquals("10", popup()!!.findViewById<TextView>(R.id.game_popup_reward_value_tv).text.toString())
        assertEquals(10.0, call { Network2.getGamesSettings() }!!.body()!!.totalReward, 0.0)
        // then the mission goes on with its next level, as after a plain pass
        activity.pressPopup(R.string.game_popup_complete_button_text)
        val next = activity.awaitPopup(R.string.game_popup_start_button_text)
        assertEquals("2", next.findViewById<TextView>(R.id.game_popup_outer_icon_level_tv).text.toString())
    }

    @Test
    fun aGameThatCantBeDownloadedIsNotOpened() {
        val activity = openGames()
        // The games are downloaded from the host in this system property. A path under it that
        // holds nothing makes the download fail, and finally restores the host for later tests.
        val host = System.getProperty("apex.games.url")
        System.setProperty("apex.games.url", host + "nothing/")
        try {
            activity.missions().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.game_main_cant_download_game_toast_text) }
        } finally {
            System.setProperty("apex.games.url", host)
        }
        assertNull(activity.player())
        assertTrue(activity.missions().isShown)
    }
}
