// The host that runs the app under Robolectric as a phone would: it starts the manifest's launcher
// activity, starts each activity that the app starts (the one on top is resumed, those below are
// stopped), hands a finished activity's result back to the one that started it for a result,
// clears the task for NEW_TASK|CLEAR_TASK, lets the looper and its clock run while it draws the
// screen's frames, taps as a finger does, and reads the visible texts of the top window (the
// activity on top, or a dialog, popup or drop-down list over it). Used by the start command
// (StartCommand.kt) and by the tests.
package host

import android.app.Activity
import android.app.ActivityManager
import android.app.Instrumentation
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.WeakHashMap

/** [stopAt]: activities it does not start, noting them in [events] (a test that ends at a screen). */
class AppHost(private val stopAt: Set<Class<out Activity>> = emptySet()) {
    private class Running(val controller: ActivityController<out Activity>, val intent: Intent,
                          val caller: Running?, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Running>()
    private var toasts = 0

    /** Things the app opened outside itself (a browser, a share sheet), and new toasts. */
    val events = mutableListOf<String>()

    val top: Activity? get() = stack.lastOrNull()?.activity

    private val topWindow: View? get() = top?.window?.peekDecorView()

    /** The simple names of the activities started so far, in order. */
    val started = mutableListOf<String>()

    init {
        // the device is online, on Wi-Fi
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // a view animation runs only while its view is drawn, as on a device (Robolectric's own
        // runner keeps animating the views of a screen that was left)
        ShadowView.setUseRealViewAnimations(true)
    }

    /** Starts the launcher activity of the manifest, like a tap on the app's icon. */
    fun start() {
        settle(quietMs = 1500) // the app's process has started: its first calls come back
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launch(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1)
        settle()
    }

    /** Closes every screen and starts the app again; its data stays. */
    fun restart() {
        while (stack.isNotEmpty()) close(stack.last(), deliver = false)
        start()
    }

    /** Runs the app until nothing changes for a while: the looper, its clock, the started screens. */
    fun settle(quietMs: Long = 400, maxMs: Long = 20_000) {
        val end = System.currentTimeMillis() + maxMs
        var quietSince = System.currentTimeMillis()
        var last = ""
        while (System.currentTimeMillis() < end) {
            frame()
            val now = stack.joinToString { it.activity.javaClass.name } + screen()
            if (now != last) {
                last = now
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                return
            }
        }
    }

    /** Lets the app run for [seconds] of its time, as while the user reads the screen. */
    fun wait(seconds: Double) {
        val end = SystemClock.uptimeMillis() + (seconds * 1000).toLong()
        while (SystemClock.uptimeMillis() < end) frame()
        settle()
    }

    // 20 ms of the app's time: the looper runs, the shown windows are drawn (a drawer slides and a
    // view animation moves on only while drawn), the app's new screens start
    private fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        windows().forEach { window ->
            // the frame's time, which view animations go by, as ViewRootImpl sets it before it draws
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(window, "mAttachInfo"), "mDrawingTime",
                SystemClock.uptimeMillis())
            window.draw(Canvas())
        }
        Thread.sleep(20)
        step()
    }

    private fun step() {
        // activities the app started, in order, each with the activity that started it
        while (true) {
            val started = shadowOf(app).nextStartedActivityForResult ?: break
            val target = app.packageManager.resolveActivity(started.intent, 0)?.activityInfo
            // An activity outside the app is never started, so a caller that asked it for a result
            // never hears back, where on a device it gets at least RESULT_CANCELED once the user
            // returns.
            if (target == null || target.packageName != app.packageName) {
                events += "opens ${started.intent.action} ${started.intent.dataString ?: ""}".trim()
                continue
            }
            val caller = StartingActivities.callers.remove(started.intent)
            launch(started.intent, stack.firstOrNull { it.activity === caller }, started.requestCode)
        }
        // finished activities hand their result to their caller
        stack.filter { it.activity.isFinishing }.forEach { close(it, deliver = true) }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            events += "toast: ${ShadowToast.getTextOfLatestToast()}"
        }
    }

    private fun launch(intent: Intent, caller: Running?, requestCode: Int) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            .let { ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val cls = try {
            Class.forName(component.className) as Class<out Activity>
        } catch (e: ClassNotFoundException) {
            events += "opens ${component.className}, which is not in the build"
            return
        }
        if (cls in stopAt) {
            events += "opens ${cls.simpleName}"
            return
        }
        // Only CLEAR_TASK and SINGLE_TOP among the intent's flags take effect, and the manifest's
        // launch modes are not read: with FLAG_ACTIVITY_CLEAR_TOP a new instance goes on top,
        // while Android would close the screens above one already running.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) close(stack.last(), deliver = false)
        }
        val below = stack.lastOrNull()
        if (below != null && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 &&
            below.activity.componentName == component) {
            below.controller.newIntent(intent)
            return
        }
        started += cls.simpleName
        below?.controller?.pause()
        val running = Running(Robolectric.buildActivity(cls, Intent(intent).setComponent(component)),
            intent, caller, requestCode)
        stack += running
        updateTasks()
        running.controller.setup()
        below?.controller?.stop()
        below?.stopped = true
    }

    // as Android orders it: the closing screen pauses, the one below starts, gets the result and
    // resumes, then the closing one stops; a screen below the top was paused and stopped already
    private fun close(running: Running, deliver: Boolean) {
        val below = if (deliver && stack.lastOrNull() === running) stack.getOrNull(stack.size - 2) else null
        stack.remove(running)
        updateTasks()
        if (!running.stopped) running.controller.pause()
        below?.controller?.restart()
        below?.stopped = false
        val caller = running.caller
        if (deliver && caller != null && running.requestCode >= 0 && caller in stack) {
            val shadow = shadowOf(running.activity)
            shadowOf(caller.activity).receiveResult(running.intent, shadow.resultCode, shadow.resultIntent)
        }
        below?.controller?.resume()
        (if (running.stopped) running.controller else running.controller.stop()).destroy()
    }

    // what getRunningTasks answers: this app's one task, with the screen on top
    private fun updateTasks() {
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setTasks(stack.lastOrNull()?.let { top ->
            listOf(ActivityManager.RunningTaskInfo().apply {
                topActivity = ComponentName(app, top.activity.javaClass)
                baseActivity = ComponentName(app, stack.first().activity.javaClass)
                numActivities = stack.size
            })
        } ?: emptyList())
    }

    // the top activity's shown windows, its own first: then its dialogs (on its token) and the
    // popups and drop-down lists on these, in the order they were added
    private fun windows(): List<View> {
        val decor = topWindow ?: return emptyList()
        val tokens = mutableSetOf(decor.windowToken, (decor.layoutParams as? WindowManager.LayoutParams)?.token)
        return WindowManagerGlobal.getInstance().windowViews.filter { root ->
            (root.isShown && (root === decor || (root.layoutParams as WindowManager.LayoutParams).token in tokens))
                .also { if (it) tokens += root.windowToken }
        }.sortedBy { it !== decor }
    }

    private val window: View? get() = windows().lastOrNull()

    private fun visibleViews(root: View? = window): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            views += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        root?.let(::walk)
        return views
    }

    /** The texts of the visible views of the top window (the activity on top, a dialog, a popup), one a line. */
    fun screen(): String {
        val root = window
        val name = when {
            root == null -> "(no screen)"
            root === topWindow -> top!!.javaClass.simpleName
            (root.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION -> "dialog"
            else -> "popup"
        }
        val texts = visibleViews(root).mapNotNull { view ->
            val text = (view as? TextView)?.text?.toString()?.trim().orEmpty()
            when {
                view is EditText -> "[${text.ifEmpty { view.hint ?: "" }}]"
                view is CompoundButton -> (if (view.isChecked) "[x] " else "[ ] ") + text
                view !is TextView -> idName(view)?.takeIf { view.hasOnClickListeners() }?.let { "($it)" }
                text.isEmpty() -> null
                tapTarget(view)?.isEnabled == true -> "($text)"
                else -> text
            }
        }
        return (listOf("== $name") + texts).joinToString("\n")
    }

    // a view without text that can be clicked shows as (#its_id)
    private fun idName(view: View) =
        if (view.id ushr 24 == 0x7f) "#" + view.resources.getResourceEntryName(view.id) else null

    // what a finger's tap on the view reaches: the nearest clickable view that holds it
    private fun tapTarget(view: View) = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    /** Runs the app until [condition] holds (true) or for [timeoutMs] at most (false). */
    fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) return false
            settle(quietMs = 100)
        }
        return true
    }

    private fun find(text: String): View? {
        val views = visibleViews()
        val texts = views.filterIsInstance<TextView>()
        return views.firstOrNull { idName(it) == text.trim() }
            ?: texts.firstOrNull { it.text.toString().trim().equals(text.trim(), true) }
            ?: texts.firstOrNull { it.text.toString().contains(text.trim(), true) }
    }

    /**
     * Taps the view whose text is [text] (or holds it), or whose id is [text] (#id), once it shows,
     * as a finger does: on its middle, which reaches the nearest clickable view that holds it.
     */
    fun click(text: String) {
        if (!waitFor { find(text) != null }) throw NotShown("nothing shows \"$text\"")
        val view = find(text)!!
        if (tapTarget(view)?.isEnabled == false) throw NotShown("\"$text\" is disabled")
        val spot = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, spot.exactCenterX(), spot.exactCenterY(), 0)
            view.rootView.dispatchTouchEvent(touch)
            touch.recycle()
        }
        settle()
    }

    /** Moves the screen's scrolling view by about its height, down or [up], to what lies beyond. */
    fun scroll(up: Boolean = false) {
        val direction = if (up) -1 else 1
        val scrolling = visibleViews().filter { it.canScrollVertically(direction) }.maxByOrNull { it.height }
            ?: throw NotShown("nothing scrolls further")
        val by = direction * scrolling.height * 4 / 5
        if (scrolling is AbsListView) scrolling.scrollListBy(by) else scrolling.scrollBy(0, by)
        settle()
    }

    /** Types [text] into the first visible input field. */
    fun type(text: String) {
        val input = { visibleViews().filterIsInstance<EditText>().firstOrNull() }
        if (!waitFor { input() != null }) throw NotShown("no input field shows")
        val field = input()!!
        field.requestFocus()
        // The whole text replaces what the field held, in one change its text watchers see once; a
        // device's keyboard inserts at the cursor, a few characters per edit.
        field.setText(text)
        settle()
    }

    /** The back key: the top window that takes keys has it (a dialog, a popup), else the screen on top. */
    fun back() {
        val focused = windows().lastOrNull {
            (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
        }
        // The activity gets onBackPressed straight away, so its dispatchKeyEvent and onKeyDown
        // never see the key, unlike on a device, where the key goes through them first.
        @Suppress("DEPRECATION")
        if (focused == null || focused === topWindow) top?.onBackPressed()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            focused.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        settle()
    }
}

/** A command that names something the screen does not show. */
class NotShown(message: String) : Exception(message)

/**
 * Robolectric's Instrumentation, which also notes which activity started each activity, so that
 * the host hands a result to the activity that asked for it (set for every run in robolectric.properties).
 */
@Implements(Instrumentation::class)
class StartingActivities : ShadowInstrumentation() {
    @Implementation
    override fun execStartActivity(who: Context?, contextThread: IBinder?, token: IBinder?, target: Activity?,
                                   intent: Intent, requestCode: Int, options: Bundle?): Instrumentation.ActivityResult? {
        callers[intent] = who as? Activity
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
    }

    companion object {
        val callers = WeakHashMap<Intent, Activity>()
    }
}
