// Stand-in for com.google.android.gms.auth.api.Auth of play-services-auth (Google Play services
// don't run here): the sign-in and credentials APIs of the stand-ins beside it.
package com.google.android.gms.auth.api

import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.signin.GoogleSignInApi
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Api

object Auth {
    @JvmField
    val GOOGLE_SIGN_IN_API = Api<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API")

    @JvmField
    val GoogleSignInApi: GoogleSignInApi = com.google.android.gms.auth.api.signin.internal.SignInStore

    @JvmField
    val CREDENTIALS_API = Api<Api.ApiOptions.NotRequiredOptions>("Auth.CREDENTIALS_API")

    @JvmField
    val CredentialsApi = CredentialsApi()
}
