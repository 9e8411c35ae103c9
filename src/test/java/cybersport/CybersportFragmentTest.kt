package cybersport

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.network.Network2
import com.ixritec.common.gui.base.BaseActivity
import com.ixritec.common.network.models.cybersport.CybersportStartUsingRequest
import gift.freecards.apex.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.deviceIsOnline
import testing.signInAs
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CybersportFragmentTest {
    @Test
    fun theScreenListsTheStreamersAndRegistersTheUsersChannel() {
        // The streamer signs in first and registers a channel, so the list has a live row to find.
        // The viewer then signs in and becomes the active session.
        signInAs("cyber-streamer")
        runBlocking { Network2.startCybersport(CybersportStartUsingRequest("https://www.twitch.tv/cyber_streamer")) }
        signInAs("cyber-viewer")
        // Must run before the fragment is added, because the screen checks for internet before its
        // requests.
        deviceIsOnline()

        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CybersportFragment()).commitNow()
        val top = activity.findViewById<LinearLayout>(R.id.cybersport_top)
        // The rows come from a network call on another thread. waitUntil runs the main looper
        // until they are added.
        waitUntil { top.childCount > 0 }
        val rows = (0 until top.childCount).map { (top.getChildAt(it) as TextView).text.toString() }
        assertTrue(rows.toString(), rows.any { it.endsWith(". cyber_streamer (live)") })

        activity.findViewById<EditText>(R.id.cybersport_link_to_twitch_et).setText("https://www.twitch.tv/cyber_viewer")
        activity.findViewById<CheckBox>(R.id.terms_start_state_tv_text).isChecked = true
        activity.findViewById<View>(R.id.start_using_cybersport_btn).performClick()
        // The success panel shows the link that was just registered as its caption.
        waitUntil { activity.findViewById<View>(R.id.cybersport_success).visibility == View.VISIBLE }
        assertEquals("https://www.twitch.tv/cyber_viewer",
            activity.findViewById<TextView>(R.id.cybersport_success_caption_tv).text.toString())
    }
}
