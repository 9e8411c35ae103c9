package offers

import android.os.Looper
import com.ixritec.common.gui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferProviderManagerTest {
    /** The profile's providers with their parameters, as the backend sends them. */
    private val profileProviders = mapOf(
        "UNITYADS" to mapOf("appId" to "game"),
        "FYBER" to mapOf("appId" to "fyber-app"),
        "AYET" to mapOf("appId" to "ayet-app", "appKey" to "ayet-key", "placement" to "ayet-placement"),
        "TAPRESEARCH" to mapOf("apiKey" to "tr-key", "placementId" to "tr-placement"),
        "TAPJOY" to mapOf("sdkKey" to "tapjoy-key"),
        "ADGEM" to mapOf("appId" to "1", "appKey" to "adgem-key"),
        "ADGATE" to mapOf("appId" to "adgate-wall"),
        "PRIVONOR" to mapOf("appId" to "privonor-app", "appKey" to "privonor-key"),
        "MINI_GAMES" to mapOf("enabled" to "true"),
        "MONLIX" to mapOf("appId" to "monlix-app"),
    )

    /**
     * UNITYADS is in the profile but never in an expected set, so it is never among the available
     * walls.
     */
    private val walls = setOf(OfferProvider.FYBER, OfferProvider.AYET, OfferProvider.TAPRESEARCH, OfferProvider.TAPJOY,
        OfferProvider.ADGEM, OfferProvider.ADGATE, OfferProvider.PRIVONOR, OfferProvider.MINI_GAMES, OfferProvider.MONLIX)

    @Test
    fun aProviderOffInTheProfileIsNotOffered() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Both calls below use this one shared manager. The second result must therefore replace
        // the first: a wall turned off is dropped and one turned back on returns.
        val manager = OfferProviderManager.getInstance()!!
        fun offeredFor(providers: Map<String, Map<String, String>>): Set<OfferProvider?> {
            manager.requestOffers(activity, providers, null, "7", "REF7")
            // requestOffers finishes its work on the main looper. Idling runs it before the
            // providers are read.
            shadowOf(Looper.getMainLooper()).idle()
            return manager.getAvailableProviders().map { it.getConfig() }.toSet()
        }

        // Off: left out of the profile, or listed with no parameters.
        assertEquals(walls - OfferProvider.TAPJOY - OfferProvider.ADGATE,
            offeredFor(profileProviders - "TAPJOY" + ("ADGATE" to emptyMap())))
        // The user's next profile turns one back on and another off.
        assertEquals(walls - OfferProvider.TAPJOY - OfferProvider.FYBER, offeredFor(profileProviders - "TAPJOY" - "FYBER"))
    }
}
