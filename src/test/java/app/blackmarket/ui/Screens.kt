package app.blackmarket.ui

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.localization.UserSession
import appconfig.AppConfigManager
import com.ixritec.common.gui.base.BaseActivity
import com.ixritec.common.network.models.main.MainUserResponse
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.deviceIsOnline
import testing.signInAs
import testing.waitUntil
import java.util.UUID

fun <T> call(block: suspend () -> T): T = runBlocking { block() }

/**
 * A new user, signed in and signed up against the backend stand-in, whose profile and settings
 * are stored as the app stores them at its start.
 */
fun newUser(): MainUserResponse {
    deviceIsOnline()
    return saveProfile(signInAs("chest-${UUID.randomUUID()}")!!.body()!!).also {
        var configured = false
        AppConfigManager.fetchAppConfig { configured = true }
        waitUntil { configured }
    }
}

/** The user's profile kept in the app's preferences, as after its start. */
fun saveProfile(profile: MainUserResponse): MainUserResponse {
    val editor = RuntimeEnvironment.getApplication().getSharedPreferences("conf", Context.MODE_PRIVATE).edit()
    UserSession().apply { applyResponse(profile) }.saveToPreferences(editor)
    editor.commit()
    return profile
}

private val screens = mutableListOf<ActivityController<BaseActivity>>()

/** The app's activity base, started, that the screens' fragments are shown in. */
fun screen(): BaseActivity = Robolectric.buildActivity(BaseActivity::class.java).setup().also { screens += it }.get()

/**
 * Leaves the screens a test opened, as the user does, so that they stop following the ads; the
 * profile refreshes that the app started meanwhile (the app came to the front) end in this test.
 */
fun closeScreens() {
    screens.forEach { it.pause().stop().destroy() }
    screens.clear()
    repeat(3) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Shows [fragment] with [args] in [activity]'s content, as the main screen's navigation does. */
fun <F : Fragment> BaseActivity.show(fragment: F, args: Bundle? = null): F {
    fragment.arguments = args
    supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)
