package com.ixritec.common.gui.fragments

import android.view.View
import gift.freecards.apex.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.closeAll
import testing.nav
import testing.startAsNewUser

/** The bonus code, opened from the main menu's code button, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BonusCodeFragmentTest {
    private val host = AppHost()

    @After
    fun closeScreens() = host.closeAll()

    private fun openCodeScreen() {
        // The main menu's code button has the id refreshButton.
        host.top!!.findViewById<View>(R.id.refreshButton).performClick()
        host.settle()
        assertEquals(R.id.nav_enter_code, host.nav.currentDestination?.id)
    }

    @Test
    fun aCodeIsTakenOnceThenRefusedWithTheServersMessage() {
        host.startAsNewUser()
        openCodeScreen()
        host.type("APEX50")
        host.click("OK")
        // The code adds 0.50 to the new user's 5.0, so the balance reads 5.5.
        assertEquals("toast: +0.50 coins", host.events.last())
        assertEquals(R.id.nav_main_menu, host.nav.currentDestination?.id)
        assertTrue(host.screen(), host.screen().contains("Balance\n5.5\n"))

        openCodeScreen()
        host.type("APEX50")
        host.click("OK")
        // A second use of the same code gets the server's refusal in a dialog.
        assertTrue(host.screen(), host.screen().startsWith("== dialog\nError\nThis code is unknown or already used"))
    }

    @Test
    fun anEmptyCodeIsRefused() {
        host.startAsNewUser()
        openCodeScreen()
        host.click("OK")
        assertTrue(host.screen(), host.screen().contains("Please enter a code."))
        // Back after the refusal leaves the code screen open.
        host.back()
        assertEquals(R.id.nav_enter_code, host.nav.currentDestination?.id)
    }
}
