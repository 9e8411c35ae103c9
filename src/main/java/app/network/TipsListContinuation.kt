/*
 * Fetches the withdrawal tips list from the service as a GalveNexResponse.
 */
package app.network

import com.ixritec.common.network.models.tips.GalveNexResponse
import http.ApiResponse

suspend fun getTipsList(): ApiResponse<GalveNexResponse> {
    val service = Network2.getService()
    return service.getWithdrawalTips()
}
