package testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.Network2
import app.prefs.AppPrefKey
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Signs [identity] in and up on the backend stand-in and keeps the session where the app's
 * sign-in keeps it (AppPrefKey.activeSessionId).
 */
fun signInAs(identity: String) = runBlocking {
    // The !! calls fail the test here if login returns no body.
    AppPrefKey.activeSessionId.setString(Network2.login(null, identity)!!.body()!!.sessionId)
    // Sends the identity as gname. The response is not checked.
    Network2.signUp(mapOf("gname" to identity))
}

/** Gives the active network the internet capability that the app's online check looks for. */
fun deviceIsOnline() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // Replaces whatever capabilities the active network had before.
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}
