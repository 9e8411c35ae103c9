// Stand-in for the sign-in service of Google Play services (it doesn't run here): remembers the
// account signed in on this device, so that a silent sign-in finds it, and hands out the intent of
// the account screen (SignInHubActivity).
package com.google.android.gms.auth.api.signin.internal

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInApi
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.OptionalPendingResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status

internal object SignInStore : GoogleSignInApi {
    const val EXTRA_ACCOUNT = "googleSignInAccount"
    const val EXTRA_STATUS = "googleSignInStatus"
    private const val KEY_EMAIL = "email"

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    fun save(context: Context, account: GoogleSignInAccount) {
        prefs(context).edit().putString(KEY_EMAIL, account.email).apply()
    }

    private fun clear(client: GoogleApiClient): PendingResult<Status> {
        prefs(client.context).edit().remove(KEY_EMAIL).apply()
        return PendingResult(Status(0))
    }

    override fun silentSignIn(client: GoogleApiClient): OptionalPendingResult<GoogleSignInResult> {
        val account = prefs(client.context).getString(KEY_EMAIL, null)?.let { GoogleSignInAccount(it) }
        val status = Status(if (account != null) 0 else GoogleSignInStatusCodes.SIGN_IN_REQUIRED)
        return OptionalPendingResult(GoogleSignInResult(account, status))
    }

    override fun getSignInIntent(client: GoogleApiClient) = Intent(client.context, SignInHubActivity::class.java)

    override fun getSignInResultFromIntent(data: Intent): GoogleSignInResult {
        val account = data.getParcelableExtra<GoogleSignInAccount>(EXTRA_ACCOUNT)
        val status = data.getParcelableExtra<Status>(EXTRA_STATUS) ?: Status(if (account != null) 0 else 8)
        return GoogleSignInResult(account, status)
    }

    override fun signOut(client: GoogleApiClient) = clear(client)

    /**
     * Same as signOut here; the real revokeAccess also revokes the app's access to the account.
     */
    override fun revokeAccess(client: GoogleApiClient) = clear(client)
}
