package com.ixritec.common.managers.devicePreferences

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ChangeLangReceiverTest {
    @Test
    fun aLocaleChangeReachesTheLanguageLiveData() {
        val app = RuntimeEnvironment.getApplication()
        val before = Locale.getDefault()
        try {
            // The default locale is changed before the broadcast, which the receiver answers by
            // reading it.
            Locale.setDefault(Locale.GERMAN)
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            // The broadcast is delivered on the main looper. Idling runs it.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("de", DevicePreferencesManager.language.value)
        } finally {
            // Restored so later tests keep the previous locale.
            Locale.setDefault(before)
        }
    }
}
