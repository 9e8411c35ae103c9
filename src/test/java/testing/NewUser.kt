package testing

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.prefs.UserPrefKey
import com.ixritec.common.gui.activities.AgreementActivity
import com.ixritec.common.gui.activities.InviteCodeActivity
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.activities.PromoActivity
import gift.freecards.apex.R
import host.AppHost
import java.util.UUID

/**
 * A new user's way from the app's start to the main screen: a Google account, no invite code,
 * the agreement accepted, past the promo offer.
 */
fun AppHost.startAsNewUser() {
    // Set before start(), so the start already sees it false.
    UserPrefKey.isFirstRun.setBoolean(false)
    start()
    // A fresh address each run, so the account is new.
    type("user-${UUID.randomUUID()}@example.com")
    click("Continue")
    // reach is used instead of a single settle, because each screen may wait on a server answer.
    reach(InviteCodeActivity::class.java)
    click("Cancel")
    reach(AgreementActivity::class.java)
    click("I have read and accept")
    click("Accept")
    reach(PromoActivity::class.java)
    // Back leaves the promo offer without taking it.
    back()
    reach(MainActivity::class.java)
}

/**
 * Closes the app's screens at a test's end: a screen left running keeps observing the app's
 * profile, which the next test of the class shares.
 */
fun AppHost.closeAll() {
    // Finishes the top screen until none is left, at most 20 times. Otherwise it throws and names
    // the last five started screens.
    repeat(20) {
        top?.finish() ?: return
        settle()
    }
    throw AssertionError("a screen stays: ${started.takeLast(5)}")
}

/** Runs the app until [screen] is on top: a server's answer may come after a settle's quiet time. */
fun AppHost.reach(screen: Class<out Activity>) {
    // Up to 50 settles. On failure the message holds a dump of the current screen.
    repeat(50) { if (screen.isInstance(top)) return; settle() }
    throw AssertionError("not at ${screen.simpleName}:\n${screen()}")
}

/** The main screen's navigation. */
val AppHost.nav: NavController
    get() = ((top as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
