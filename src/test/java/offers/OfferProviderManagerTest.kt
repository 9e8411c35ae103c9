package offers

import android.os.Looper
import app.callbacks.AppCallbacks
import com.ixritec.common.gui.base.BaseActivity
import com.sysalin.ui.activities.LoadingScreenActivity
import io.privonor.sdk.OfferwallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.WallActivity

@RunWith(RobolectricTestRunner::class)
class OfferProviderManagerTest {
    /** The profile's providers with their parameters, as the backend sends them; Tapjoy is off. */
    private val profileProviders = mapOf(
        "UNITYADS" to mapOf("appId" to "game"),
        "FYBER" to mapOf("appId" to "fyber-app"),
        "AYET" to mapOf("appId" to "ayet-app", "appKey" to "ayet-key", "placement" to "ayet-placement"),
        "TAPRESEARCH" to mapOf("apiKey" to "tr-key", "placementId" to "tr-placement"),
        "ADGEM" to mapOf("appId" to "1", "appKey" to "adgem-key"),
        "ADGATE" to mapOf("appId" to "adgate-wall"),
        "PRIVONOR" to mapOf("appId" to "privonor-app", "appKey" to "privonor-key"),
        "MINI_GAMES" to mapOf("enabled" to "true"),
        "MONLIX" to mapOf("appId" to "monlix-app"),
    )

    @Test
    fun theProfilesWallsAreOfferedAndEachOpensThroughItsProvider() {
        var gamesStarted = 0
        AppCallbacks.init({ false }, { gamesStarted++ }, OfferProvider.values().associateWith { it.name })
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val manager = OfferProviderManager.getInstance()!!
        manager.requestOffers(activity, profileProviders, null, "7", "REF7")
        shadowOf(Looper.getMainLooper()).idle()

        val offered = manager.getAvailableProviders()
        assertEquals(
            setOf(OfferProvider.FYBER, OfferProvider.AYET, OfferProvider.TAPRESEARCH, OfferProvider.ADGEM,
                OfferProvider.ADGATE, OfferProvider.PRIVONOR, OfferProvider.MINI_GAMES, OfferProvider.MONLIX),
            offered.map { it.getConfig() }.toSet()
        )
        // The walls that load on a resume (as the offerwalls screen asks them to) are then ready too.
        offered.filterNot { it.checkPermissions() }.forEach { it.onResume(activity) }
        shadowOf(Looper.getMainLooper()).idle()

        val application = shadowOf(RuntimeEnvironment.getApplication())
        val screens = offered.associate { provider ->
            assertTrue(provider.getConfig().toString(), provider.checkPermissions())
            assertTrue(provider.isSupported(activity))
            provider.getConfig() to application.nextStartedActivity?.component?.className
        }
        val wall = WallActivity::class.java.name
        assertEquals(
            mapOf(OfferProvider.FYBER to wall, OfferProvider.AYET to wall, OfferProvider.TAPRESEARCH to wall,
                OfferProvider.ADGEM to wall, OfferProvider.ADGATE to wall,
                OfferProvider.PRIVONOR to OfferwallActivity::class.java.name, OfferProvider.MINI_GAMES to null,
                OfferProvider.MONLIX to LoadingScreenActivity::class.java.name),
            screens
        )
        assertEquals(1, gamesStarted)
        assertEquals("TAPJOY", manager.getProvider(OfferProvider.TAPJOY)!!.prettyName)
    }
}
