package com.ixritec.common.gui.fragments

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.network.Network2
import app.prefs.AppPrefKey
import app.profile.ProfileManager
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.activities.SignupActivity
import gift.freecards.apex.R
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.PlatformSpinner
import testing.closeAll
import testing.nav
import testing.reach
import testing.startAsNewUser

/** The main menu of a new user, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformSpinner::class])
class MainMenuFragmentTest {
    private val host = AppHost()

    @After
    fun closeScreens() = host.closeAll()

    @Test
    fun aNewUserSeesTheBalanceTheServerHolds() {
        host.startAsNewUser()
        // the stand-in's registration bonus (500 hundredths) against the gift card's minimum of 5
        assertTrue(host.screen(), host.screen().contains("Balance\n5.0\n"))
        assertTrue(host.screen().contains("Remaining to the minimum payout:\n0.0"))
        // the progress toward the minimum: all of it
        val progress = host.top!!.findViewById<ProgressBar>(R.id.progressBar)
        // Progress and max are both 5 because the balance of 5.0 already meets the minimum.
        assertEquals(5, progress.max)
        assertEquals(5, progress.progress)
        // the shine lies over the Offers button, which it crosses, and takes no room of its own
        val offers = host.top!!.findViewById<View>(R.id.offers_btn)
        assertEquals(offers.top, host.top!!.findViewById<View>(R.id.shine).top)
    }

    @Test
    fun eachMenuItemOpensItsScreen() {
        host.startAsNewUser()
        // Items are clicked by their label, so changing a label breaks the lookup.
        val items = listOf("Payouts" to R.id.nav_payouts, "Chest" to R.id.nav_chest,
            "Invite friends for coins" to R.id.nav_invite, "Cybersport" to R.id.nav_cybersport,
            "Black market" to R.id.nav_blackmarket, "EARN COINS" to R.id.nav_offers)
        for ((item, screen) in items) {
            host.click(item)
            assertEquals(item, screen, host.nav.currentDestination?.id)
            // the invite screen names the referrer's share that the profile gives (the stand-in: 10 %)
            if (screen == R.id.nav_invite) assertTrue(host.screen().contains(" 10% "))
            // Pops back to the main menu before the next item.
            host.nav.popBackStack()
            host.settle()
        }
        // The progress bar itself opens the history.
        host.top!!.findViewById<View>(R.id.progressBar).performClick()
        host.settle()
        assertEquals(R.id.nav_history, host.nav.currentDestination?.id)
        host.nav.popBackStack()
        host.settle()
        // Account leaves the navigation graph for an activity.
        host.click("Account")
        assertTrue(host.top is SignupActivity)
    }

    @Test
    fun theBlackMarketNeedsACardPaySystem() {
        host.startAsNewUser()
        // the user's pay system becomes the game coins, which need a game name and are no card
        runBlocking { Network2.signUp(mapOf("paysystem" to "2")) }
        ProfileManager.refreshProfile()
        host.settle()
        host.click("Black market")
        // The refusal keeps the main menu as the destination and shows an error dialog.
        assertEquals(R.id.nav_main_menu, host.nav.currentDestination?.id)
        assertTrue(host.screen(), host.screen().startsWith("== dialog\nError"))
    }

    @Test
    fun anExpiredSessionSignsInAgainAndTheMenuStays() {
        host.startAsNewUser()
        // The refresh with this session id fails, which starts AuthorizeActivity over the main
        // screen.
        AppPrefKey.activeSessionId.setString("expired")
        ProfileManager.refreshProfile()
        host.settle()
        host.reach(MainActivity::class.java)
        // MainActivity is not started again: the sign-in finishes back to it.
        assertTrue(host.started.takeLast(2).toString(), host.started.takeLast(2) == listOf("MainActivity", "AuthorizeActivity"))
        assertNotEquals("expired", AppPrefKey.activeSessionId.getStringOrNull())
        // The balance is still shown after the new session.
        assertEquals("5.0", host.top!!.findViewById<TextView>(R.id.userBalance).text.toString())
    }
}
