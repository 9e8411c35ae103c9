package app.blackmarket.ui

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.localization.UserSession
import app.profile.ProfileManager
import com.ixritec.common.network.models.main.MainUserResponse
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppScreen

/**
 * Lets a test call the suspending Network2 functions from its own thread; it blocks until the
 * answer comes.
 */
fun <T> call(block: suspend () -> T): T = runBlocking { block() }

/** The screen's user's profile, kept in the preferences as the app keeps it from its start. */
fun AppScreen.savedProfile(): MainUserResponse {
    val profile = ProfileManager.profileResult.value!!.data!!
    // The same "conf" file the app's preference keys write to.
    val editor = RuntimeEnvironment.getApplication().getSharedPreferences("conf", Context.MODE_PRIVATE).edit()
    UserSession().apply { applyResponse(profile) }.saveToPreferences(editor)
    // commit writes synchronously, so the profile is stored before it is returned.
    editor.commit()
    return profile
}

/**
 * Leaves the screen as the user does, so that it stops following the ads and the profile; the
 * profile refreshes that the app started meanwhile end in this test.
 */
fun AppScreen.close() {
    activity.pause().stop().destroy()
    // Each round gives the background refreshes 100 ms to answer, then runs what they posted to
    // the main thread. Three rounds let a refresh started by another one end too.
    repeat(3) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Opens [destination] with [args] as the menus do; the screen shown then. */
fun AppScreen.open(destination: Int, args: Bundle? = null): Fragment {
    navController.navigate(destination, args)
    // The navigation's fragment transaction runs on the main looper. Without this idle, fragment
    // would still be the previous screen.
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)
