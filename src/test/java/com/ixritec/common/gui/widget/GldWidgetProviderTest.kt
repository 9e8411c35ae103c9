/*
 * Robolectric tests of the home-screen widget. addWidget sends ACTION_APPWIDGET_ENABLED to
 * GldWidgetProvider and lets the shadow AppWidgetManager create a widget and inflate its view. The
 * tests then poll that view's texts and visibilities. They cover the balance and the chest
 * button's launch, a refresh by the enqueued widgetUpdateWork work after a bonus code, and the
 * signed-out view after logout.
 */
package com.ixritec.common.gui.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.network.Network2
import com.ixritec.common.gui.activities.LaunchActivity
import gift.freecards.apex.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAs
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class GldWidgetProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anAddedWidgetShowsTheServersBalanceAndItsChestButtonOpensTheChest() {
        signInAs("widget-user")
        val widget = addWidget()
        // The new user's balance, 5, shows in the badge once the provider has loaded it.
        waitUntil { text(widget, R.id.progressBadgeTv) == "5" }
        val progress = widget.findViewById<ProgressBar>(R.id.earnedPb)
        // The progress bar is full: 5 of a maximum of 5.
        assertEquals(listOf(5, 5), listOf(progress.progress, progress.max))
        // a second widget leaves the first one's buttons working
        val second = addWidget()
        waitUntil { text(second, R.id.progressBadgeTv) == "5" }

        // The first widget's button, pressed after the second widget was added.
        widget.findViewById<View>(R.id.chestBtn).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        // to_screen tells LaunchActivity which screen to open.
        assertEquals("CHEST", started.getStringExtra("to_screen"))
    }

    @Test
    fun theEnqueuedWorkerRefreshesTheWidget() {
        signInAs("widget-refresher")
        val widget = addWidget()
        waitUntil { text(widget, R.id.progressBadgeTv) == "5" }
        // The bonus code raises the server's balance, so the badge goes from 5 to 6 only once the
        // widget refreshes.
        runBlocking { Network2.useBonusCode("WELCOME") }

        // WorkManager runs the app's work (its greedy scheduler takes Robolectric's process for a
        // secondary one, and the job scheduler runs no jobs)
        val workManager = WorkManagerImpl.getInstance(app)
        // Exactly one work item must exist under this unique name, still waiting to run.
        val work = workManager.getWorkInfosForUniqueWork("widgetUpdateWork").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        WorkLauncherImpl(workManager.processor, workManager.workTaskExecutor)
            .startWork(StartStopToken(WorkGenerationalId(work.id.toString(), work.generation)))
        waitUntil { text(widget, R.id.progressBadgeTv) == "6" }
    }

    @Test
    fun afterLogoutTheWidgetShowsOnlySignIn() {
        signInAs("widget-leaver")
        val widget = addWidget()
        // The progress bar showing means the signed-in data is on screen.
        waitUntil { widget.findViewById<View>(R.id.earnedPb).visibility == View.VISIBLE }

        // Building the activity with the logout intent signs the user out, as the app's logout
        // does.
        Robolectric.buildActivity(LaunchActivity::class.java,
            LaunchActivity.createLogoutIntent(app, LaunchActivity::class.java)).setup()
        waitUntil { widget.findViewById<View>(R.id.authorizeBtn).visibility == View.VISIBLE }
        assertEquals("Sign in", text(widget, R.id.authorizeBtn))
        assertEquals(View.GONE, widget.findViewById<View>(R.id.earnedPb).visibility)
    }

    // What the launcher does when the user adds the widget
    private fun addWidget(): View {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(app, GldWidgetProvider::class.java))
        // createWidget gives the new widget's id, and getViewFor returns the view inflated from
        // R.layout.appwidget.
        return manager.getViewFor(manager.createWidget(GldWidgetProvider::class.java, R.layout.appwidget))
    }

    private fun text(widget: View, id: Int) = widget.findViewById<TextView>(id).text.toString()
}
