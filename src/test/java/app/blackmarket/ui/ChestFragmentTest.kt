package app.blackmarket.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.localization.AppHelper.formatAmount
import app.messages.MessageTexts
import app.network.Network2
import app.prefs.UserPrefKey
import com.ixritec.common.network.models.main.MainUserResponse
import com.unity3d.services.ads.adunit.AdUnitActivity
import gift.freecards.apex.R
import offers.OfferProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChestFragmentTest {
    @After
    fun leave() = closeScreens()

    private fun balance() = call { Network2.getMainUser(false, false, false) }!!.body()!!.user!!.balance

    /**
     * The chest screen of a user whose profile has loaded the rewarded video ads, as the main
     * screen loads the profile's offer providers; once the chest's settings have come.
     */
    private fun chestScreen(profile: MainUserResponse): ChestFragment {
        val activity = screen()
        val offers = OfferProviderManager.getInstance()!!
        offers.requestOffers(activity, profile.offerProviders, null, profile.user!!.id.toString(), profile.user!!.userId!!)
        shadowOf(Looper.getMainLooper()).idle()
        offers.checkProvidersReady(activity)
        val chest = activity.show(ChestFragment())
        waitUntil { chest.find<View>(R.id.chest_cl).visibility == View.VISIBLE }
        return chest
    }

    /** Clicks the chest and watches the rewarded video it asks for to its end. */
    private fun openWithVideo(chest: ChestFragment) {
        chest.find<View>(R.id.chest_switcher).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AdUnitActivity::class.java.name, started.component!!.className)
        val ad = Robolectric.buildActivity(AdUnitActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnitActivity.VIDEO_MILLIS))
        ad.pause().stop().destroy()
    }

    @Test
    fun aChestOpenedAfterTheVideoChangesTheBalanceByThePrizeDrawn() {
        val chest = chestScreen(newUser())
        val before = UserPrefKey.balance.getLong()!!
        openWithVideo(chest)
        waitUntil { chest.find<View>(R.id.prize_text_view_fl).visibility == View.VISIBLE }

        val balance = balance()
        assertEquals(balance, UserPrefKey.balance.getLong())
        val prize = balance - before
        if (prize == 0L) assertEquals(View.VISIBLE, chest.find<View>(R.id.sad_iv).visibility)
        else assertEquals("+" + formatAmount(MessageTexts.convertToAmount(prize, 1)),
            chest.find<TextView>(R.id.prize_tv).text.toString().replace('\n', ' '))
    }

    /** Today's free chest was opened, and the coins go on secret cards until a chest costs more. */
    private fun spendBelowChestCost(profile: MainUserResponse) {
        call { Network2.getChestAttempt() }!!
        while (balance() >= 200) call { Network2.withdrawBlackmarket(profile.paySystems!![0]) }!!
    }

    @Test
    fun aPaidChestTheBalanceNoLongerCoversShowsTheServersErrorAndCanBeTriedAgain() {
        val profile = newUser()
        val chest = chestScreen(profile)
        spendBelowChestCost(profile)
        // the server takes no chest within a second of the last one
        Thread.sleep(1000)

        openWithVideo(chest)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(MessageTexts.notEnoughMoneyError, ShadowToast.getTextOfLatestToast())
        assertTrue(chest.find<View>(R.id.chest_switcher).isClickable)
        assertEquals(View.INVISIBLE, chest.find<View>(R.id.prize_text_view_fl).visibility)
    }

    @Test
    fun withTooFewCoinsForAPaidChestTheScreenSaysSoAndTheChestStaysShut() {
        val profile = newUser()
        spendBelowChestCost(profile)
        val chest = chestScreen(profile)
        assertEquals(View.VISIBLE, chest.find<View>(R.id.cant_open_today_tv).visibility)
        assertEquals(View.GONE, chest.find<View>(R.id.info_switcher).visibility)
        assertFalse(chest.find<View>(R.id.chest_switcher).isClickable)
    }
}
