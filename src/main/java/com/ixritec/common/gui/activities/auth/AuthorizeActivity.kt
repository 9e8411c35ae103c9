/*
 * Builds the intents that start AuthorizeActivity for normal login, silent auto-login and logout,
 * telling the modes apart by the boolean extras "auto", "logout", "hasContentView" and
 * "startForResult".
 */
package com.ixritec.common.gui.activities.auth

import android.content.Intent
import ColorUtils.IntentFactory
import session.SessionManager

class AuthorizeActivity : AuthorizeBaseActivity() {

    companion object {
        @Suppress("unused")
        private val TAG = AuthorizeActivity::class.java.name

        fun createLoginIntent(catchAutoLoginExceptions: Boolean): Intent {
            val intent = IntentFactory.newIntent(AuthorizeActivity::class.java)
            // Auto-login is requested only when the caller asks for it and the session has not
            // blocked it; for example, true with a blocked session stores false.
            intent.putExtra(
                "auto",
                catchAutoLoginExceptions && !SessionManager.session.isAutoLoginBlocked)
            intent.putExtra("logout", false)
            return intent
        }

        fun createAutoLoginIntent(): Intent {
            val intent = IntentFactory.newIntent(AuthorizeActivity::class.java)
            // Only this auto-login intent sets hasContentView, and it sets it to false; the other
            // two intents leave it unset.
            intent.putExtra("hasContentView", false)
            intent.putExtra("auto", true)
            intent.putExtra("logout", false)
            return intent
        }

        fun createLogoutIntent(): Intent {
            val intent = IntentFactory.newIntent(AuthorizeActivity::class.java)
            intent.putExtra("startForResult", true)
            intent.putExtra("logout", true)
            intent.putExtra("auto", false)
            return intent
        }
    }
}
