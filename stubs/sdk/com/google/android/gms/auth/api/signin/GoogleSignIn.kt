// Stand-in for the Google sign-in classes of play-services-auth (Google Play services don't run
// here): the API, the account, the options and the status codes that AuthorizeBaseActivity uses.
// An account's id token is JWT-shaped with the e-mail as its subject, as the backend stand-in reads it.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.OptionalPendingResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import org.json.JSONObject

interface GoogleSignInApi {
    fun silentSignIn(client: GoogleApiClient): OptionalPendingResult<GoogleSignInResult>
    fun getSignInIntent(client: GoogleApiClient): Intent
    fun getSignInResultFromIntent(data: Intent): GoogleSignInResult?
    fun signOut(client: GoogleApiClient): PendingResult<Status>
    fun revokeAccess(client: GoogleApiClient): PendingResult<Status>
}

object GoogleSignInStatusCodes {
    const val SIGN_IN_REQUIRED = 4
    const val SIGN_IN_FAILED = 12500
    const val SIGN_IN_CANCELLED = 12501
}

class GoogleSignInAccount(val email: String) : Parcelable {
    /**
     * Taken from the e-mail here; the real account gives the profile name.
     */
    val displayName: String get() = email.substringBefore('@')
    val photoUrl: Uri? get() = null

    /** header.payload.signature; the payload names the account (sub, email, name). */
    val idToken: String
        get() {
            fun part(json: String) = Base64.encodeToString(json.toByteArray(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val claims = JSONObject().put("sub", email).put("email", email).put("name", displayName)
            return part("""{"alg":"none"}""") + "." + part(claims.toString()) + ".standin"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(email)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleSignInAccount> {
            override fun createFromParcel(parcel: Parcel) = GoogleSignInAccount(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<GoogleSignInAccount>(size)
        }
    }
}

class GoogleSignInOptions private constructor() : Api.ApiOptions.HasOptions {
    class Builder(options: GoogleSignInOptions) {
        /**
         * Every request is ignored and build gives empty options; the real builder records them.
         */
        fun requestIdToken(serverClientId: String) = this
        fun requestEmail() = this
        fun requestProfile() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
