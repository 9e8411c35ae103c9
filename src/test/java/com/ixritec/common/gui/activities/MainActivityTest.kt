package com.ixritec.common.gui.activities

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.prefs.AppPrefKey
import com.google.android.material.navigation.NavigationView
import com.ixritec.common.gui.activities.auth.AuthorizeActivity
import gift.freecards.apex.R
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.PlatformSpinner
import testing.closeAll
import testing.nav
import testing.reach
import testing.startAsNewUser

/** The main screen of a new user: its drawer, back and logout, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformSpinner::class])
class MainActivityTest {
    /**
     * One host per test. The screens it starts are closed after each test, except a sign-in screen
     * left on top.
     */
    private val host = AppHost()

    // closed, the sign-in screen is asked for again by the launch flow below it: it stays
    @After
    fun closeScreens() {
        if (host.top !is AuthorizeActivity) host.closeAll()
    }

    /**
     * The content root is expected to be the DrawerLayout itself, so this cast fails if the
     * layout's root view changes.
     */
    private val drawer get() = host.top!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout

    // the main menu's menu button
    private fun openDrawer() = host.click("#help_btn")

    @Test
    fun theDrawerOpensFromTheRightWithTheUserAndEachItemOpensItsScreen() {
        host.startAsNewUser()
        openDrawer()
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        // The header lists the generated user's name and email, then the close button and the
        // logout button, in that order. The whole screen is the failure message.
        assertTrue(host.screen(), host.screen().contains(Regex("\nuser-.*\nuser-.*@example.com\n\\(#drawer_menu_close_iv\\)\n\\(Log out\\)\n")))
        val navView = host.top!!.findViewById<NavigationView>(R.id.nav_view)
        assertNotNull(navView.getHeaderView(0).findViewById<ImageView>(R.id.drawer_menu_user_icon_iv).drawable)
        // the two-column grid: the second item sits beside the first
        assertTrue(host.top!!.findViewById<android.view.View>(R.id.nav_payouts).left > 0)
        host.click("#drawer_menu_close_iv")
        assertFalse(drawer.isDrawerOpen(GravityCompat.END))

        val main = host.top!!
        // Hidden items are skipped because only visible ones can be clicked.
        val items = (0 until navView.menu.size()).map { navView.menu.getItem(it) }.filter { it.isVisible }
        // Items listed here open an activity. Every other visible item must lead to a navigation
        // destination with the item's own id.
        val activities = mapOf(R.id.nav_account to SignupActivity::class.java, R.id.nav_support to SupportActivity::class.java,
            R.id.nav_user_agreement to WebviewActivity::class.java, R.id.nav_privacy to WebviewActivity::class.java)
        for (item in items) {
            openDrawer()
            // The click selector is the item's resource entry name, so each menu item id must also
            // name its view.
            host.click("#" + main.resources.getResourceEntryName(item.itemId))
            val screen = activities[item.itemId]
            if (screen != null) {
                host.reach(screen)
                host.back()
                host.reach(MainActivity::class.java)
            } else {
                assertEquals(item.title.toString(), item.itemId, host.nav.currentDestination?.id)
                // Pops back to the main menu so the next item starts from the same place.
                host.nav.popBackStack()
            }
            host.settle()
            // Every item closes the drawer, whichever way it leads.
            assertFalse(drawer.isDrawerOpen(GravityCompat.END))
        }
    }

    @Test
    fun backTwiceLeavesTheApp() {
        host.startAsNewUser()
        host.back()
        // The first back only warns. The main screen stays on top until the second back.
        assertEquals("toast: Press back again to exit", host.events.last())
        assertTrue(host.top is MainActivity)
        host.back()
        assertEquals(null, host.top)
    }

    @Test
    fun logoutFromTheDrawerReturnsToTheSignInScreen() {
        host.startAsNewUser()
        openDrawer()
        host.click("Log out")
        host.reach(AuthorizeActivity::class.java)
        // Logout leaves an empty session id rather than removing the key.
        assertEquals("", AppPrefKey.activeSessionId.getStringOrNull())
    }

    @Test
    fun theWidgetsChestLinkOpensTheChestOnTheMainScreen() {
        host.startAsNewUser()
        host.top!!.startActivity(MainActivity.chestIntent(host.top!!))
        host.settle()
        // The chest link shows the promo first. The chest destination is reached only after the
        // promo is left.
        host.reach(PromoActivity::class.java)
        host.back()
        host.reach(MainActivity::class.java)
        // The switch to the chest may come after MainActivity is back on top, hence the wait.
        assertTrue(host.waitFor { host.nav.currentDestination?.id == R.id.nav_chest })
    }
}
