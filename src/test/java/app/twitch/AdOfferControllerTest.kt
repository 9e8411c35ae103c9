/*
 * Exercises AdOfferController against the Unity Ads SDK run under Robolectric, recording every
 * state its listener receives. readyController must come first: it attaches the controller,
 * requests offers, lets the main looper run and checks providers until the controller reports
 * READY_TO_SHOW. showFor then starts the ad screen, keeps it open for a given time and closes it,
 * and the tests check the states that followed.
 */
package app.twitch

import android.os.Looper
import android.view.View
import app.callbacks.AppCallbacks
import com.ixritec.common.gui.base.BaseActivity
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.adunit.AdUnitActivity
import offers.OfferProvider
import offers.OfferProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdOfferControllerTest {
    /**
     * JUnit builds a new test instance for each test, so each test starts with an empty list.
     */
    private val states = mutableListOf<AdState>()

    /** Records the states it receives in [states]. */
    private val recorder = object : AdStateListener {
        override fun onAdStatesChanged(changed: List<AdState>) {
            states += changed
        }
    }

    /** An ad screen's controller with a listener, and Unity Ads started from the profile's providers. */
    private fun readyController(): AdOfferController {
        AppCallbacks.init({ false }, {}, OfferProvider.values().associateWith { it.name })
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val manager = OfferProviderManager.getInstance()!!
        val controller = AdOfferController(activity, manager)
        controller.onAttach(activity, View(activity), null)
        controller.registerProviderListener()
        controller.addListener(recorder)
        // The server id "42" given here is what the watched-video test later expects from
        // UnityAds.serverId.
        manager.requestOffers(activity, mapOf("UNITYADS" to mapOf("appId" to "game-1")), null, "42", "REF42")
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's next refresh checks the providers once the SDK has started.
        manager.checkProvidersReady(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The ready check and the last recorded state must agree before any show is attempted.
        assertTrue(controller.isRewardedReady())
        assertEquals(AdState.READY_TO_SHOW, states.last())
        return controller
    }

    /** Shows the ad and closes its screen after [millis]; the states from the show on. */
    private fun showFor(controller: AdOfferController, millis: Long): List<AdState> {
        controller.showAd()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The show has to start AdUnitActivity, and that same intent is then used to build the ad
        // screen.
        assertEquals(AdUnitActivity::class.java.name, started.component!!.className)
        val ad = Robolectric.buildActivity(AdUnitActivity::class.java, started).setup()
        // How far the looper advances decides the outcome: the full VIDEO_MILLIS plays the video
        // out, while a shorter time leaves it unfinished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        if (!ad.get().isFinishing) ad.get().finish()
        ad.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Only states from the last AD_WATCHING on are returned; if none was recorded, lastIndexOf
        // gives -1 and subList throws.
        return states.subList(states.lastIndexOf(AdState.AD_WATCHING), states.size)
    }

    @Test
    fun aRewardedVideoPlaysToTheEndAndIsReportedWatched() {
        val controller = readyController()
        val shown = showFor(controller, AdUnitActivity.VIDEO_MILLIS)
        assertTrue(shown.toString(), AdState.AD_WATCHED in shown && AdState.AD_SKIPPED !in shown)
        // The next video loads for the following show.
        assertEquals(AdState.READY_TO_SHOW, states.last())
        assertEquals("42", UnityAds.serverId)
    }

    @Test
    fun aVideoClosedBeforeItsEndIsReportedSkipped() {
        val controller = readyController()
        val shown = showFor(controller, 1_000)
        assertTrue(shown.toString(), AdState.AD_SKIPPED in shown && AdState.AD_WATCHED !in shown)
    }

    @Test
    fun aStateRaisedOnOneScreensControllerReachesNoOtherScreen() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val manager = OfferProviderManager.getInstance()!!
        // The wait of a screen that was left times out; then another screen starts listening.
        val left = AdOfferController(activity, manager)
        val opened = AdOfferController(activity, manager)
        left.onAdWaitingTimeout()
        opened.addListener(recorder)
        // Only the opened controller has the recorder, so a single NOT_READY_TO_SHOW shows that
        // the left controller's timeout did not reach it.
        assertEquals(listOf(AdState.NOT_READY_TO_SHOW), states)
    }
}
