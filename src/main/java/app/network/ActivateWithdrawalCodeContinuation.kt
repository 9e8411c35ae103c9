/*
 * Activates the withdrawal code with the given id through the service, returning its wrapped
 * response.
 */
package app.network

import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import http.ApiResponse

suspend fun activateWithdrawalCode(id: Long): ApiResponse<WithdrawalCodeResponse> {
    val service = Network2.getService()
    return service.activateWithdrawalCode(id)
}
