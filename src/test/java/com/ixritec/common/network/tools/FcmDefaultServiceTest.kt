package com.ixritec.common.network.tools

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FcmDefaultServiceTest {
    @Test
    fun firebaseMessagesAreHandedToTheService() {
        val app = RuntimeEnvironment.getApplication()
        // Only this package's services are queried. Exactly one, declared in the manifest, must
        // take the messaging action.
        val services = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(listOf(FcmDefaultService::class.java.name), services.map { it.serviceInfo.name })
    }
}
