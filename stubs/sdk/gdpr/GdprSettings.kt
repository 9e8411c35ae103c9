// Stand-in for the offer wall SDK's GDPR consent setting (Fyber's; not served by any registry): the
// consent goes with the SDK's requests as the "gdpr_consent" parameter.
package gdpr

import android.content.Context
import app.reporting.Sdk

object GdprSettings {
    fun setConsent(consent: Boolean, context: Context) {
        val settings = Sdk.SdkContext.getSdkSettings().requestConfig
        settings.customParams = (settings.customParams ?: emptyMap()) + ("gdpr_consent" to if (consent) "1" else "0")
    }
}
