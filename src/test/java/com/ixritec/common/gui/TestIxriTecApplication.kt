package com.ixritec.common.gui

import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import testing.TestBackend

/**
 * The application Robolectric starts in every test (it takes the Test-prefixed class). Android
 * creates the manifest's providers before Application.onCreate and Robolectric does not, so the
 * startup provider (WorkManager, process lifecycle) is created here first; later tests of the same
 * sandbox keep its WorkManager and attach the process lifecycle to their own Application. The
 * backend stand-in is up before the app's first request.
 */
class TestIxriTecApplication : IxriTecApplication() {
    override fun onCreate() {
        if (AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            ProcessLifecycleInitializer().create(this)
        } else {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "gift.freecards.apex.androidx-startup")
        }
        TestBackend.start()
        super.onCreate()
    }
}
