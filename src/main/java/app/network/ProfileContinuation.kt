/*
 * Loads the user's account, forwarding the refresh, balance and claims flags.
 */
package app.network

import com.ixritec.common.network.models.main.MainUserResponse
import http.ApiResponse

suspend fun getProfile(refresh: Boolean, needBalance: Boolean?, needClaims: Boolean?): ApiResponse<MainUserResponse> {
    val network = Network2.getService()
    // The fourth argument is always 75.
    return network.getAccount(refresh, needBalance, needClaims, 75)
}
