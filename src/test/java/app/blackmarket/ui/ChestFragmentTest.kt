package app.blackmarket.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.localization.AppHelper.formatAmount
import app.messages.MessageTexts
import app.network.Network2
import app.prefs.UserPrefKey
import com.ixritec.common.network.models.main.MainUserResponse
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.adunit.AdUnitActivity
import gift.freecards.apex.R
import offers.OfferProvider
import offers.OfferProviderManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppScreen
import testing.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChestFragmentTest {
    private lateinit var screen: AppScreen
    /**
     * Set by chestScreen; spendBelowChestCost uses its pay systems.
     */
    private lateinit var profile: MainUserResponse

    @After
    fun leave() = screen.close()

    private fun balance() = call { Network2.getMainUser(false, false, false) }!!.body()!!.user!!.balance

    /** A new user's chest screen, its settings loaded. */
    private fun chestScreen(): ChestFragment {
        screen = AppScreen(R.id.nav_chest)
        profile = screen.savedProfile()
        return shownChest()
    }

    private fun shownChest(): ChestFragment {
        val chest = screen.fragment as ChestFragment
        // The chest container shows once the settings have loaded.
        waitUntil { chest.find<View>(R.id.chest_cl).visibility == View.VISIBLE }
        return chest
    }

    /**
     * Clicks the chest and watches the rewarded video it asks for to its end: the profile started
     * the video provider, and the main menu's refresh has it load a video.
     */
    private fun openWithVideo(chest: ChestFragment) {
        val manager = OfferProviderManager.getInstance()!!
        val unity = manager.getProvider(OfferProvider.UNITYADS)!!
        // The provider must be enabled before the readiness check can load a video.
        waitUntil { unity.isEnabledState() }
        manager.checkProvidersReady(screen.activity.get())
        // A video must be available before the click, or none is asked for.
        waitUntil { unity.isAvailableState() }
        chest.find<View>(R.id.chest_switcher).performClick()

        // The click starts the ad activity instead of opening the chest at once.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AdUnitActivity::class.java.name, started.component!!.className)
        // The app's activity pauses and stops as it would under the ad.
        screen.activity.pause().stop()
        val ad = Robolectric.buildActivity(AdUnitActivity::class.java, started).setup()
        // Runs the main looper past the video's length so it plays to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnitActivity.VIDEO_MILLIS))
        ad.pause().stop().destroy()
        // Back from the video the chest reacts to its end.
        screen.activity.start().resume()
    }

    /** Today's free chest was opened, and the coins go on secret cards until a chest costs more. */
    private fun spendBelowChestCost() {
        call { Network2.getChestAttempt() }!!
        while (balance() >= 200) call { Network2.withdrawBlackmarket(profile.paySystems!![0]) }!!
    }

    @Test
    fun aChestOpenedAfterTheVideoChangesTheBalanceByThePrizeDrawn() {
        val chest = chestScreen()
        // Taken from local prefs before the video, to compare with the server after.
        val before = UserPrefKey.balance.getLong()!!
        openWithVideo(chest)
        waitUntil { chest.find<View>(R.id.prize_text_view_fl).visibility == View.VISIBLE }

        val balance = balance()
        // Local prefs must match the server once the prize is in.
        assertEquals(balance, UserPrefKey.balance.getLong())
        val prize = balance - before
        // A zero prize shows the sad face; any other shows +amount.
        if (prize == 0L) assertEquals(View.VISIBLE, chest.find<View>(R.id.sad_iv).visibility)
        else assertEquals("+" + formatAmount(MessageTexts.convertToAmount(prize, 1)),
            chest.find<TextView>(R.id.prize_tv).text.toString().replace('\n', ' '))
        // The ad SDK's server id is the user's id.
        assertEquals(screen.userId.toString(), UnityAds.serverId)
    }

    @Test
    fun aPaidChestTheBalanceNoLongerCoversShowsTheServersError() {
        val chest = chestScreen()
        spendBelowChestCost()
        // the server takes no chest within a second of the last one
        Thread.sleep(1000)

        openWithVideo(chest)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server's refusal shows as a toast, and no prize appears.
        assertEquals(MessageTexts.notEnoughMoneyError, ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, chest.find<View>(R.id.prize_text_view_fl).visibility)
        // back from the video the screen has the settings again: no chest for now
        waitUntil { chest.find<View>(R.id.cant_open_today_tv).visibility == View.VISIBLE }
    }

    @Test
    fun withTooFewCoinsForAPaidChestTheScreenSaysSoAndTheChestStaysShut() {
        chestScreen()
        spendBelowChestCost()
        screen.open(R.id.nav_chest)
        val chest = shownChest()
        assertEquals(View.VISIBLE, chest.find<View>(R.id.cant_open_today_tv).visibility)
        // The info switcher is gone, not just hidden.
        assertEquals(View.GONE, chest.find<View>(R.id.info_switcher).visibility)
        // The shut chest takes no clicks.
        assertFalse(chest.find<View>(R.id.chest_switcher).isClickable)
    }
}
