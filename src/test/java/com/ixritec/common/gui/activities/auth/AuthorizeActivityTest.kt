package com.ixritec.common.gui.activities.auth

import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.activities.PromoActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.LogoutHelper
import java.util.UUID

/** Google sign-in (the stand-in of stubs/sdk) and the backend login, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AuthorizeActivityTest {
    private val host = AppHost(stopAt = setOf(MainActivity::class.java))

    @Before
    fun laterStart() = UserPrefKey.isFirstRun.setBoolean(false)

    @After
    fun answerNormally() {
        // Restores the default sign-in answer so later tests sign in normally.
        SignInHubActivity.answerNext = null
    }

    /** Signs in as a new user and goes through sign-up up to the main screen. */
    private fun signUp() {
        host.start()
        host.type("user-${UUID.randomUUID()}@example.com")
        host.click("Continue")
        // Cancel skips the invite code. Back then leaves the promo for the main screen.
        host.click("Cancel")
        host.click("I have read and accept")
        host.click("Accept")
        host.back()
        assertTrue(host.waitFor { host.events.lastOrNull() == "opens MainActivity" })
    }

    @Test
    fun aSecondStartSignsInSilently() {
        signUp()
        val firstSession = AppPrefKey.activeSessionId.getStringOrNull()
        host.restart()
        assertTrue(host.waitFor { host.top is PromoActivity })
        // Only activities since the last splash count. The first sign-in opened SignInHubActivity,
        // and the restart must not.
        assertFalse("SignInHubActivity" in host.started.drop(host.started.lastIndexOf("SplashActivity")))
        // A silent sign-in still yields a new session.
        assertTrue(AppPrefKey.activeSessionId.getStringOrNull() != firstSession)
    }

    @Test
    fun logoutReturnsToTheSignInScreen() {
        signUp()
        host.restart()
        LogoutHelper.logout(host.top!!)
        host.settle()
        assertTrue(host.waitFor { host.top is AuthorizeActivity })
        assertTrue(host.waitFor { host.screen().contains("Sign in to start earning\n(Sign in with Google)") })
        assertEquals(null, UserPrefKey.userName.getString())
        // Logout clears the user's name and leaves an empty session id.
        assertEquals("", AppPrefKey.activeSessionId.getStringOrNull())
        // signed out of Google too: signing in asks for the account again
        host.click("Sign in with Google")
        assertTrue(host.waitFor { host.top is SignInHubActivity })
    }

    @Test
    fun aCancelledSignInOffersTheButtonAndAFailedOneTheRetry() {
        // The automatic sign-in at start is answered as cancelled.
        SignInHubActivity.answerNext = GoogleSignInStatusCodes.SIGN_IN_CANCELLED
        host.start()
        // the automatic attempt was cancelled: the launch flow asks again, with the button
        assertTrue(host.waitFor { host.top is AuthorizeActivity })
        assertTrue(host.waitFor { host.screen().contains("(Sign in with Google)") })

        // The button's attempt then fails, which shows the error with its retry.
        SignInHubActivity.answerNext = GoogleSignInStatusCodes.SIGN_IN_FAILED
        host.click("Sign in with Google")
        assertTrue(host.waitFor { host.screen().contains("Sign-in error") })
        host.click("Try again")
        // Try again returns to the sign-in screen with its button instead of signing in.
        assertTrue(host.waitFor { host.top is AuthorizeActivity })
        assertTrue(host.waitFor { host.screen().contains("(Sign in with Google)") })
    }
}
