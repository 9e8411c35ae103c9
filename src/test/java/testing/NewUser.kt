package testing

import android.app.Activity
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.prefs.UserPrefKey
import com.ixritec.common.gui.activities.AgreementActivity
import com.ixritec.common.gui.activities.InviteCodeActivity
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.activities.PromoActivity
import gift.freecards.apex.R
import host.AppHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import java.time.Duration
import java.util.UUID

/**
 * A new user's way from the app's start to the main screen: a Google account, no invite code,
 * the agreement accepted, past the promo offer.
 */
fun AppHost.startAsNewUser() {
    // A view animation runs only while its view is drawn, as on a device (Robolectric's own runner
    // keeps animating the views of a screen that was left).
    ShadowView.setUseRealViewAnimations(true)
    UserPrefKey.isFirstRun.setBoolean(false)
    start()
    type("user-${UUID.randomUUID()}@example.com")
    click("Continue")
    reach(InviteCodeActivity::class.java)
    click("Cancel")
    reach(AgreementActivity::class.java)
    click("I have read and accept")
    click("Accept")
    reach(PromoActivity::class.java)
    back()
    reach(MainActivity::class.java)
}

/**
 * Closes the app's screens at a test's end: a screen left running keeps observing the app's
 * profile, which the next test of the class shares.
 */
fun AppHost.closeAll() {
    repeat(20) {
        top?.finish() ?: return
        settle()
    }
    throw AssertionError("a screen stays: ${started.takeLast(5)}")
}

/** Runs the app until [screen] is on top: a server's answer may come after a settle's quiet time. */
fun AppHost.reach(screen: Class<out Activity>) {
    repeat(50) { if (screen.isInstance(top)) return; settle() }
    throw AssertionError("not at ${screen.simpleName}:\n${screen()}")
}

/** The main screen's navigation. */
val AppHost.nav: NavController
    get() = ((top as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Taps the text [text] where a finger would: on the clickable view that holds it. */
fun AppHost.tap(text: String) {
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var view = find(top!!.window.decorView) ?: throw IllegalArgumentException("nothing shows \"$text\"")
    while (!view.isClickable) view = view.parent as View
    view.performClick()
    settle()
}

/**
 * Draws the screen's frames for a while, as a phone does: a drawer slides only while it is drawn
 * (DrawerLayout moves on in computeScroll), and Robolectric draws nothing by itself.
 */
fun AppHost.drawFrames() {
    repeat(30) {
        top!!.window.decorView.draw(Canvas())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    settle()
}
