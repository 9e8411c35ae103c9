package testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.network.Network2
import app.prefs.AppPrefKey
import app.profile.ProfileManager
import appconfig.AppConfigManager
import com.ixritec.common.gui.base.BaseActivity
import gift.freecards.apex.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The app's navigation graph (res/xml/main_navigation) in a host activity, opened at one of its
 * screens, with a new user signed up at the backend stand-in (with [signUp]'s headers) whose profile
 * has reached that screen.
 */
class AppScreen(destination: Int, signUp: Map<String, String> = mapOf("gname" to "Nick")) {
    /**
     * setup() creates, starts and resumes the activity before the host fragment is added.
     */
    val activity: ActivityController<BaseActivity> = Robolectric.buildActivity(BaseActivity::class.java).setup()
    private val host = NavHostFragment()
    /**
     * Only usable after the host is committed in init.
     */
    val navController get() = host.navController
    val userId: Long

    init {
        // Online, as the screens check before their requests.
        val connectivity = activity.get().getSystemService(ConnectivityManager::class.java)
        // Marks the current active network as having internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        userId = runBlocking {
            // A random identity makes a new user for each screen, whatever users earlier tests
            // left on the backend.
            val auth = Network2.login(null, "screen-${UUID.randomUUID()}")!!
            // Stored before signUp, so the sign-up goes out under this login's session.
            AppPrefKey.activeSessionId.setString(auth.body()!!.sessionId)
            Network2.signUp(signUp)!!.body()!!.user!!.id
        }
        // The signed-in start's settings fetch (currency names, ...).
        val configured = CountDownLatch(1)
        AppConfigManager.fetchAppConfig { configured.countDown() }
        // await returns false after 10 s without throwing, and the screen then opens without the
        // fetched config.
        configured.await(10, TimeUnit.SECONDS)
        activity.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The graph starts at the main menu, which is not in the build yet.
        navController.graph = navController.navInflater.inflate(R.xml.main_navigation)
            .apply { setStartDestination(destination) }
        ProfileManager.refreshProfile()
        // The profile is refreshed and the wait matches this user's id, so an earlier user's
        // profile does not satisfy it.
        waitUntil { ProfileManager.profileResult.value?.data?.user?.id == userId }
        // Lets the screen react to the profile before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen shown now. */
    val fragment: Fragment get() = host.childFragmentManager.fragments.last()
}
