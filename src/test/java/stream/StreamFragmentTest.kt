package stream

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.messages.PaySystemRepository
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
import org.robolectric.Shadows.shadowOf
import testing.signInAs
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class StreamFragmentTest {
    @Test
    fun thePlayerLoadsTheStreamTheServerLists() {
        // The streamer registers a channel so the server has a stream to list. The viewer is then
        // the session the screen runs as.
        signInAs("stream-streamer")
        runBlocking { Network2.startCybersport(CybersportStartUsingRequest("https://www.twitch.tv/stream_streamer")) }
        signInAs("stream-viewer")
        // What the app does when it saves the profile: the player session gets the server's streams
        val streams = runBlocking { Network2.getFilteredStreams() }
        // The !! fails the test here if the config call returns no body.
        PaySystemRepository.openWebView(runBlocking { Network2.getAppConfig() }!!.body()!!.twitchConfig, streams)
        // The list is the failure message, so a miss shows what the server sent.
        assertTrue(streams.toString(), "stream_streamer" in streams)
        // each channel once, whichever of the server's lists it stands in
        assertEquals(streams.distinct(), streams)

        // The menu's part of the screen: the watch button above the player's container
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Only the ids matter. The test clicks this button and expects the player container to
        // show the page.
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(activity).apply { id = R.id.main_menu_watch_streams_btn })
            addView(FrameLayout(activity).apply { id = R.id.playerContainer })
        })
        // commitNow attaches the fragment at once, so its header view exists before the wait.
        activity.supportFragmentManager.beginTransaction().add(R.id.playerContainer, StreamFragment(), "STREAM").commitNow()
        // Attached, the player waits behind the watch button
        waitUntil { activity.findViewById<View>(R.id.twitchHeader).visibility == View.GONE }

        activity.findViewById<View>(R.id.main_menu_watch_streams_btn).performClick()
        waitUntil { activity.findViewById<View>(R.id.twitchHeader)?.visibility == View.VISIBLE }
        val page = shadowOf(activity.findViewById<WebView>(R.id.twitchHeader)).lastLoadDataWithBaseURL
        // The trailing "&" ensures the whole first channel name matched, not a longer name that
        // starts with it.
        assertTrue(page.data, page.data.contains("channel=${streams.first()}&"))
    }
}
