package com.ixritec.common.gui.activities

import app.network.Network2
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import appconfig.AppConfigHolder
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import host.AppHost
import host.NotShown
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitUntil
import java.util.UUID

/** The app's start from its launcher activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val host = AppHost(stopAt = setOf(MainActivity::class.java))

    @Test
    fun aFreshInstallShowsOnboardingThenTheLaunchFlowAndLaterStartsSkipIt() {
        // the server's settings, which enable onboarding, come with the app's start
        waitUntil { AppConfigHolder.isAdsEnabled() }
        // The start comes only once the settings are in, so onboarding is enabled when the
        // launcher activity decides.
        host.start()
        assertTrue(host.waitFor { host.top is OnboardingActivity })
        assertTrue(host.waitFor { host.screen().contains("Earn coins for Apex") })
        // Three Next clicks page through the onboarding. The last page's button is "Start earning
        // coins".
        host.click("Next")
        assertTrue(host.waitFor { host.screen().contains("Diamond task\n25000 coins") })
        host.click("Next")
        host.click("Next")
        host.click("Start earning coins")
        // the launch flow: the install referrer (no store here), then the automatic sign-in
        assertFalse(UserPrefKey.isFirstRun.getBooleanOrNull()!!)
        assertTrue(host.waitFor { host.top is SignInHubActivity })

        host.restart()
        assertTrue(host.waitFor { host.top is SignInHubActivity })
        // The restart skips onboarding. The last four started activities run straight from the
        // splash to Google sign-in.
        assertEquals(listOf("SplashActivity", "LaunchActivity", "AuthorizeActivity", "SignInHubActivity"),
            host.started.takeLast(4))
    }

    @Test
    fun aNewUserSignsUpWithAnInviteCodeAcceptsTheAgreementAndTakesThePromo() {
        val code = friendsCode()
        // Marks onboarding as done so the start goes to sign-in.
        UserPrefKey.isFirstRun.setBoolean(false)
        host.start()
        // A random email makes the backend see a new user on every run.
        host.type("new-${UUID.randomUUID()}@example.com")
        host.click("Continue")
        assertTrue(host.waitFor { host.top is InviteCodeActivity })

        // An empty code is refused before the friend's code is entered.
        host.click("OK")
        assertTrue(host.waitFor { host.screen().contains("Please enter a code.") })
        host.click("OK")
        host.type(code)
        host.click("OK")

        assertTrue(host.waitFor { host.top is AgreementActivity })
        // the agreement is accepted only once its box is checked
        assertEquals("\"Accept\" is disabled", assertThrows(NotShown::class.java) { host.click("Accept") }.message)
        host.click("I have read and accept")
        host.click("Accept")

        assertTrue(host.waitFor { host.top is PromoActivity })
        assertTrue(host.waitFor { host.screen().contains("Partner app") })
        host.click("Start")
        assertTrue(host.waitFor { host.events.any { it.startsWith("opens android.intent.action.VIEW https://offers.example/") } })
        // Taking the promo stores a tracking id above zero.
        assertTrue(UserPrefKey.promoOfferTrackingId.getInt()!! > 0)
        assertTrue(host.waitFor { host.events.lastOrNull() == "opens MainActivity" })
        // the sign-up carried the invite code: the registration bonus and the invitee's bonus
        assertEquals("6.00", UserPrefKey.balanceStr.getString())
    }

    /** A user signed up through the backend, whose referral code a new user can enter. */
    private fun friendsCode(): String = runBlocking {
        // A separate user with its own session. Its user id is the referral code.
        val session = Network2.login(null, "friend-${UUID.randomUUID()}")!!.body()!!.sessionId
        AppPrefKey.activeSessionId.setString(session)
        val code = Network2.signUp(mapOf("gname" to "Friend"))!!.body()!!.user!!.userId!!
        // Removing the session makes the new user's start sign in from scratch.
        AppPrefKey.activeSessionId.remove()
        code
    }
}
