/*
 * Fetches the current cashback state from the service and returns its wrapped response.
 */
package app.network

import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import http.ApiResponse

suspend fun cashbackState(): ApiResponse<CashbackCommonResponse> {
    val network = Network2.getService()
    return network.getCashback()
}
