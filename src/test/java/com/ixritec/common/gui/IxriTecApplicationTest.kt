package com.ixritec.common.gui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import app.prefs.AppPrefKey
import app.localization.UserSession
import app.prefs.UserPrefKey
import app.style.ServerInfo
import app.style.StyleReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class IxriTecApplicationTest {
    @Test
    fun onCreateSetsUpPrefsFirebaseAndStartsTheManagers() {
        val app = RuntimeEnvironment.getApplication()
        // The application Robolectric started is the one the app reaches through instance.
        assertSame(app, IxriTecApplication.instance)
        // StartupInitializer shows a toast when Firebase cannot start
        assertNull(ShadowToast.getTextOfLatestToast())
        // No activity has started, so the process lifecycle stays at CREATED.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)

        // both key sets write to this app's "conf" file
        AppPrefKey.activeSessionId.setString("s1")
        UserPrefKey.user.setObject(UserSession().apply { gameName = "g" })
        val conf = app.getSharedPreferences("conf", Context.MODE_PRIVATE)
        // The session is kept under "id_token" in "conf".
        assertEquals("s1", conf.getString("id_token", null))
        // The session object is read back through its key, since it is stored serialized.
        assertEquals("g", UserPrefKey.user.getObject()?.gameName)

        // the widget's periodic refresh is scheduled, and the first app-config fetch has been made:
        // the backend answers it before sign-in, which StyleReader reports
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("widgetUpdateWork").get().isEmpty())
        // The config fetch is asynchronous, so its state is waited for.
        waitUntil { StyleReader.getState().value == ServerInfo.READY }
    }
}
