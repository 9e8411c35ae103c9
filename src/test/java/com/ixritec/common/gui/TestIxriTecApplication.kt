package com.ixritec.common.gui

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import org.robolectric.Robolectric
import testing.TestBackend
import java.util.Collections
import java.util.concurrent.Executors

/**
 * The application Robolectric starts in every test (it takes the Test-prefixed class). Android
 * creates the manifest's providers (androidx.startup, Picasso) before Application.onCreate and
 * Robolectric does not, so they are created here first. androidx.startup initializes once per
 * process: later tests of the same sandbox keep its WorkManager, and the process lifecycle is
 * attached to their own Application. The backend stand-in is up before the app's first request.
 */
class TestIxriTecApplication : IxriTecApplication() {
    override fun onCreate() {
        // Set before anything posts a LiveData value, including the providers and super.onCreate
        // below.
        ArchTaskExecutor.getInstance().setDelegate(MainThreadPosts)
        // Reposts onto this test's looper the runnables a previous test's looper dropped.
        MainThreadPosts.postDropped()
        // Read before the providers are created. True only when androidx.startup already ran in
        // this process, in which case creating them starts nothing again.
        val started = AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Each provider is created with its manifest info, as Android would before onCreate.
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // The process lifecycle is attached to this test's Application by hand, since
        // androidx.startup will not do it a second time.
        if (started) ProcessLifecycleInitializer().create(this)
        // Started before super.onCreate, whose start-up makes the first app-config request.
        TestBackend.start()
        super.onCreate()
    }
}

/**
 * LiveData.postValue hands the main thread one runnable and posts again only after it has run.
 * Robolectric clears the main looper between tests, so a LiveData of the app's objects, which
 * outlive a test, would wait for a dropped runnable for ever; here each post is kept until it runs
 * and the dropped ones are posted again in the next test.
 */
private object MainThreadPosts : TaskExecutor() {
    private val io = Executors.newCachedThreadPool()
    /**
     * Synchronized because posts come from any thread; insertion order keeps the reposts in their
     * original order.
     */
    private val waiting = Collections.synchronizedSet(LinkedHashSet<Runnable>())

    /**
     * Disk work runs on its own threads, never on the main looper.
     */
    override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)

    override fun isMainThread() = Looper.getMainLooper().thread == Thread.currentThread()

    override fun postToMainThread(runnable: Runnable) {
        waiting += runnable
        // remove is true only once, so a runnable that is reposted and also survives runs a single
        // time.
        Handler(Looper.getMainLooper()).post { if (waiting.remove(runnable)) runnable.run() }
    }

    /**
     * Iterates over a copy, since other threads may change the set meanwhile.
     */
    fun postDropped() = waiting.toList().forEach { postToMainThread(it) }
}
