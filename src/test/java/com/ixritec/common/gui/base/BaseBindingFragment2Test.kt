package com.ixritec.common.gui.base

import android.os.Looper
import android.view.View
import app.blackmarket.ui.ChestFragment
import app.prefs.UserPrefKey
import app.profile.ProfileManager
import gift.freecards.apex.R
import offers.OfferProviderManager
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppScreen
import testing.waitUntil
import java.time.Duration

/** A screen's showAd without the video (the watched video: ChestFragmentTest): the chest opens after the wait. */
@RunWith(RobolectricTestRunner::class)
class BaseBindingFragment2Test {
    private lateinit var screen: AppScreen
    private val manager get() = OfferProviderManager.getInstance()!!
    private val application get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun closeScreen() {
        // Pause, stop and destroy end the activity so nothing it started runs into the next test.
        screen.activity.pause().stop().destroy()
    }

    /** A new user's chest screen, its settings loaded. */
    private fun chestScreen(): ChestFragment {
        screen = AppScreen(R.id.nav_chest)
        val chest = screen.fragment as ChestFragment
        // A hidden progress bar marks the settings loaded. Opening the chest earlier would act
        // without them.
        waitUntil { chest.requireView().findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        return chest
    }

    private fun openChest(chest: ChestFragment) = chest.requireView().findViewById<View>(R.id.chest_switcher).performClick()

    /** The chest's attempt has paid: the balance it stores holds the sign-up bonus and the prize. */
    private fun waitForChestOpened() = waitUntil { UserPrefKey.balance.getLong()!! >= 500 }

    @Test
    fun withTheVideoOffInTheProfileTheChestOpensAfterTheWait() {
        val chest = chestScreen()
        val profile = ProfileManager.profileResult.value!!.data!!
        // Without UNITYADS among the providers there is no video, so the chest falls back to the
        // wait.
        manager.requestOffers(screen.activity.get(), profile.offerProviders!! - "UNITYADS", chest,
            screen.userId.toString(), profile.user!!.userId!!)
        openChest(chest)
        // Runs the main looper past the ad wait, so no real time has to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseBindingFragment2.AD_WAIT_MILLIS))
        waitForChestOpened()
        // No activity was started, so no ad screen was shown.
        assertNull(application.nextStartedActivity)
    }
}
