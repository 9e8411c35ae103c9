package offerwall

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixritec.common.gui.activities.GameActivity
import com.sysalin.ui.activities.LoadingScreenActivity
import gift.freecards.apex.R
import io.privonor.sdk.OfferwallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.WallActivity
import testing.AppScreen
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class OfferwallsFragmentTest {
    /** The walls of the stand-in's profile, by their names in the list. */
    private val walls = listOf("Tapjoy", "Fyber", "Ruby tasks", "Privonor", "AdGem", "AdGate", "ayeT", "TapResearch", "Monlix")

    /**
     * Set only by openWallList, so every test must call it. closeScreen reads it and fails
     * otherwise.
     */
    private lateinit var screen: AppScreen

    /** The screen's activity ends with the test, so its screens take no later profile. */
    @After
    fun closeScreen() {
        screen.activity.pause().stop().destroy()
    }

    /** A new user's chest screen; its help's "complete tasks" button, as the main menu's offers button, calls showOffers. */
    private fun openWallList(): RecyclerView {
        screen = AppScreen(R.id.nav_chest)
        // The help dialog's positive button leads to the offers list.
        screen.fragment.requireView().findViewById<View>(R.id.help_iv).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The navigation is posted. Idling runs it before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_offers, screen.navController.currentDestination!!.id)
        return screen.fragment.requireView().findViewById(R.id.offerwalls_rv)
    }

    /** The list's row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView binds only rows in view. Scrolling and then idling lays the row out, so
        // its view holder exists; the !! fails for a row that is still unbound.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call scrolls through every position, so the rows come back in adapter order.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it) }

    private fun title(row: View) = row.findViewById<TextView>(R.id.offerwall_task_title_tv).text.toString()

    @Test
    fun theOffersButtonOpensTheListOfTheProfilesWalls() {
        val list = openWallList()
        // A row can be listed before it is enabled. Both waits must hold before titles are read or
        // rows clicked.
        waitUntil { rows(list).size == walls.size && rows(list).all { it.isEnabled } }
        assertEquals(walls, rows(list).map(::title))
    }

    @Test
    fun eachWallOpensThroughItsProvider() {
        val list = openWallList()
        waitUntil { rows(list).size == walls.size && rows(list).all { it.isEnabled } }
        // The shadow application records every started activity. nextStartedActivity hands back
        // and removes the oldest one.
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val opened = (0 until list.adapter!!.itemCount).associate { position ->
            val row = row(list, position)
            val title = title(row)
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Taken right after each click, so each title is paired with the activity its own row
            // started.
            val started = application.nextStartedActivity
            // Back from the wall to the list.
            screen.activity.pause().resume()
            title to started
        }
        // Six walls open the same generic wall activity, so only the class names are compared.
        val wall = WallActivity::class.java.name
        assertEquals(
            mapOf("Fyber" to wall, "ayeT" to wall, "TapResearch" to wall, "Tapjoy" to wall, "AdGem" to wall, "AdGate" to wall,
                "Privonor" to OfferwallActivity::class.java.name, "Ruby tasks" to GameActivity::class.java.name,
                "Monlix" to LoadingScreenActivity::class.java.name),
            opened.mapValues { it.value?.component?.className }
        )
        // AdGem's wall address carries the app id of res/xml/adgem_config.xml
        assertTrue(opened["AdGem"]!!.getStringExtra(WallActivity.EXTRA_DETAILS)!!.contains("appid=1&"))
        // Every recorded start was taken by one row, so no click started a second activity.
        assertNull(application.nextStartedActivity)
    }
}
