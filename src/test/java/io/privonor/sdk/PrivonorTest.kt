package io.privonor.sdk

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class PrivonorTest {
    @Test
    fun onlyTheSdkProcessCountsAsPrivonorProcess() {
        // The main package name alone returns false. Only the name with the ":privonor" suffix
        // counts.
        ShadowApplication.setProcessName("gift.freecards.apex")
        assertFalse(Privonor.isPrivonorProcess())
        ShadowApplication.setProcessName("gift.freecards.apex:privonor")
        assertTrue(Privonor.isPrivonorProcess())
    }

    @Test
    fun initRefusesAnEmptyKeyAndOpensTheWallWithKeyAndUser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val outcomes = mutableListOf<String>()
        val listener = object : PrivonorInitialisationListener {
            override fun onInitialisationError(error: Exception) { outcomes += "error" }
            override fun onInitialisationFinished() { outcomes += "finished" }
        }
        // A key of one space counts as empty. The listener hears an error and the SDK stays
        // uninitialised.
        Privonor.init(activity, " ", Privonor.Options(), listener)
        assertFalse(Privonor.isInitialized())
        Privonor.init(activity, "key-1", Privonor.Options().setUserId("user-7"), listener)
        // The failed call and the good one each report exactly once, in call order.
        assertEquals(listOf("error", "finished"), outcomes)
        // The intent carries the key and user id of the last successful init.
        val intent = Privonor.getOfferwallIntent(activity)
        assertEquals("key-1", intent.getStringExtra(Privonor.EXTRA_APP_KEY))
        assertEquals("user-7", intent.getStringExtra(Privonor.EXTRA_USER_ID))
        // The offerwall screen (the stand-in in stubs/sdk) is declared in the manifest.
        assertTrue(Privonor.canShowOfferwall(activity))
    }
}
