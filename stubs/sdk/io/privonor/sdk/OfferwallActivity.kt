// Stand-in for the Privonor SDK's offerwall screen (io.privonor.sdk.OfferwallActivity; the SDK is not
// served by any registry): the stand-in wall screen for the app key and user that Privonor's intent
// carries. Declared in the manifest in the SDK's own ":privonor" process.
package io.privonor.sdk

import android.os.Bundle
import standin.WallActivity

class OfferwallActivity : WallActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra(EXTRA_TITLE, "Privonor: " + intent.getStringExtra(Privonor.EXTRA_APP_KEY))
            .putExtra(EXTRA_DETAILS, intent.getStringExtra(Privonor.EXTRA_USER_ID))
        super.onCreate(savedInstanceState)
    }
}
