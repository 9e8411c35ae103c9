package com.sysalin.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources.ResourceHelper
import com.google.android.material.tabs.TabLayout
import com.sysalin.ui.activities.LoadingScreenActivity
import com.sysalin.ui.activities.MainActivity
import com.sysalin.ui.activities.OfferDetailsActivity
import com.sysalin.ui.activities.SearchOffersActivity
import offerwall.OfferwallServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import res.R
import java.net.URL
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class OfferwallTest {

    /**
     * The server must run before any screen loads. report also calls start() for its base URL.
     */
    init {
        OfferwallServer.start()
        // Spinners notify a selection from their layout pass, as on a device, not from setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @Test
    fun theWallOpensWithTheOffersAndTasksByTab() {
        val main = openWall()
        val offers = main.findViewById<ViewPager2>(R.id.viewPager)
        waitFor("the offers") { row(main, "Dragon Realms") != null }
        // The header row, then the stand-in's three campaigns
        assertEquals(4, (row(main, "Dragon Realms")!!.parent as RecyclerView).adapter!!.itemCount)
        // Tab 1 is Tasks.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor("the tasks") { "Install Puzzle Quest" in texts(offers) }
        assertEquals(listOf("Offers", "Tasks", "History"), tabTitles(main))
        assertTrue(main.findViewById<TextView>(R.id.panelTitle).text.startsWith("Earn 1.5x more | Ends in 1d 23h"))
    }

    @Test
    fun theSearchListsTheOffersWhoseTitleHoldsTheText() {
        val main = openWall()
        waitFor("the offers") { main.findViewById<View>(R.id.searchCard) != null }
        main.findViewById<View>(R.id.searchCard).performClick()
        // Robolectric launches nothing by itself. Each screen is built from the intent the
        // previous one started, after checking its class.
        val search = Robolectric.buildActivity(SearchOffersActivity::class.java, started(main, SearchOffersActivity::class.java))
            .setup().get()
        search.findViewById<EditText>(R.id.search_input).setText("shop")
        idle()
        // "shop" matches "Web Shop", so the match ignores case.
        assertEquals(listOf("Web Shop"), findAll(search.findViewById(R.id.search_results))
            .filter { it.id == R.id.offerTitle }.map { (it as TextView).text.toString() })
    }

    @Test
    fun anOfferOpensItsDetails() {
        val main = openWall()
        waitFor("the offers") { row(main, "Dragon Realms") != null }
        row(main, "Dragon Realms")!!.performClick()
        val details = Robolectric.buildActivity(OfferDetailsActivity::class.java, started(main, OfferDetailsActivity::class.java))
            .setup().get()
        val shown = texts(details.window.decorView)
        assertTrue("Dragon Realms" in shown)
        assertTrue("+375 coins" in shown)
        assertTrue("Level 10: +120" in shown)
    }

    @Test
    fun theProfileActionShowsTheHistoryPageByPageThenReloadsTheWall() {
        // Thirteen completions need more than one page.
        val main = openWall(userId = userWithCompletions(13))
        main.findViewById<View>(R.id.panelThirdIcon).performClick()
        val list = { main.findViewById<RecyclerView>(R.id.listRecycler) }
        waitFor("the first page") { list()?.adapter?.itemCount == OfferwallServer.PAGE_SIZE }
        assertTrue("Install Puzzle Quest" in texts(list()))
        // Scrolling to the last row of the first page loads the rest, 13 in all.
        list().scrollToPosition(OfferwallServer.PAGE_SIZE - 1)
        waitFor("the second page") { list().adapter!!.itemCount == 13 }

        // A second click leaves the history by restarting the loading screen and finishing this
        // one.
        main.findViewById<View>(R.id.panelThirdIcon).performClick()
        assertEquals(LoadingScreenActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun decliningTheTermsClosesTheWall() {
        val main = openWall(acceptTerms = false)
        // The terms dialog's exit button declines.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_button).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theEndBroadcastClosesTheWall() {
        val main = openWall()
        main.sendBroadcast(Intent("MONLIX_END_ACTIVITY_EVENT"))
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theHistoryTabListsTheCompletionsReportedForItsUserOnly() {
        report("1", offerId = 3, status = "pending")
        // the app's user's History tab lists it, another user's has none
        for ((user, shown) in listOf("1" to "Try Music Box", "2" to "No transactions yet")) {
            val main = openWall(userId = user)
            main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
            // The list's parent holds either the rows or the empty message. While absent, nothing
            // counts as shown.
            waitFor(shown) { shown in (main.findViewById<View>(R.id.listSpinner)?.parent as View?)?.let(::texts).orEmpty() }
        }
    }

    @Test
    fun choosingAStatusListsOnlyThatStatus() {
        val main = openWall(userId = userWithCompletions(13))
        main.findViewById<View>(R.id.panelThirdIcon).performClick()
        // 10 rows is the first page of the 13 completions.
        waitFor("the history") { main.findViewById<RecyclerView>(R.id.listRecycler)?.adapter?.itemCount == 10 }
        // Position 2 is credited. The selection is delivered through layout thanks to the property
        // set in init.
        main.findViewById<Spinner>(R.id.listSpinner).setSelection(2)
        // Of completions 0 to 12, the odd ones are credited: 6 of 13.
        waitFor("the credited transactions") { main.findViewById<RecyclerView>(R.id.listRecycler).adapter!!.itemCount == 6 }
        val list = main.findViewById<RecyclerView>(R.id.listRecycler)
        // Only the laid-out children are checked.
        assertEquals(setOf("credited"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.status).text.toString()
        }.toSet())
    }

    @Test
    fun sortingByHighestPayoutPutsTheBestPaidOfferFirst() {
        val main = openWall()
        waitFor("the offers") { row(main, "Dragon Realms") != null }
        main.findViewById<View>(R.id.sort).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sort_highest_payout).performClick()
        idle()
        val list = row(main, "Web Shop")!!.parent as RecyclerView
        val title = { position: Int ->
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
        // Position 0 is the header, so the two best-paid offers sit at 1 and 2.
        assertEquals(listOf("Web Shop", "Dragon Realms"), listOf(title(1), title(2)))
    }

    @Test
    fun aFailedLoadShowsTheErrorAndOpensNothing() {
        // An empty user id makes the load fail.
        val loading = startLoading(userId = "")
        val error = loading.getString(R.string.offerwall_load_error)
        waitFor("the error") { error in texts(loading.window.decorView) }
        assertNull(shadowOf(loading).nextStartedActivity)
    }

    @Test
    fun proceedingWithoutTickingTheBoxKeepsTheTermsOpen() {
        openWall(acceptTerms = false)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.proceed_button).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.terms_row).performClick()
        dialog.findViewById<View>(R.id.proceed_button).performClick()
        assertFalse(dialog.isShowing)
    }

    private fun startLoading(userId: String): LoadingScreenActivity {
        // A bare activity launches the wall, as the app would.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // App id and user id are set before show starts the loading screen.
        ResourceHelper.Builder().setAppId("apex").setUserId(userId).build(host)
        ResourceHelper.show(host)
        return Robolectric.buildActivity(LoadingScreenActivity::class.java, started(host, LoadingScreenActivity::class.java))
            .setup().get()
    }

    /** Reports to the stand-in, as an advertiser's postback does, that [userId] completed the offer. */
    private fun report(userId: String, offerId: Int, status: String) =
        URL("${OfferwallServer.start()}postback?appid=apex&userid=$userId&offerid=$offerId&status=$status").readText()

    /** A new user with [count] completions reported, of the offers in turn, pending and credited in turn. */
    private fun userWithCompletions(count: Int) = "player-${UUID.randomUUID()}".also { user ->
        repeat(count) { report(user, it % 3 + 1, if (it % 2 == 0) "pending" else "credited") }
    }

    /** Opens the wall as the app does and waits for its main screen. */
    private fun openWall(acceptTerms: Boolean = true, userId: String = "player"): MainActivity {
        val loading = startLoading(userId)
        // peek leaves the intent in place for started() to take.
        waitFor("the main screen") { shadowOf(loading).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, started(loading, MainActivity::class.java))
            .setup().get()
        // Lets the terms dialog appear before it is read.
        idle()
        if (acceptTerms) {
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.terms_row).performClick()
            dialog.findViewById<View>(R.id.proceed_button).performClick()
            idle()
        }
        return main
    }

    private fun started(from: Activity, expected: Class<*>): Intent {
        // nextStartedActivity removes the intent, so each one can be read only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    private fun row(main: MainActivity, title: String): View? {
        val list = main.findViewById<ViewPager2>(R.id.viewPager) ?: return null
        return findAll(list).filterIsInstance<TextView>().firstOrNull { it.text.toString() == title }
            ?.let { generateSequence(it as View) { v -> v.parent as? View }.firstOrNull { v -> v.parent is RecyclerView } }
    }

    private fun tabTitles(main: MainActivity): List<String> {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /**
     * Only shown views count, so text on hidden pages or gone views is left out.
     */
    private fun texts(view: View): List<String> =
        findAll(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Advances the main looper by 50 ms of its own clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Real time, 20 s. The sleep gives background threads time before idle runs what they
        // posted.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }
}
