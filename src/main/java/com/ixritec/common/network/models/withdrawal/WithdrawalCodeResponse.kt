/*
 * Response model carrying a withdrawal id, its gift code and that code's status.
 */
package com.ixritec.common.network.models.withdrawal

import com.ixritec.common.network.models.base.BaseResponse

data class WithdrawalCodeResponse(
    val id: Long?,
    val code: String?,
    val state: WithdrawalGiftCodeStatus?
) : BaseResponse()
