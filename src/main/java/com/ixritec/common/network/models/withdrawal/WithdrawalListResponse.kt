/*
 * Carries an optional withdrawal list on top of the shared base response fields.
 */
package com.ixritec.common.network.models.withdrawal

import com.ixritec.common.network.models.base.BaseResponse

data class WithdrawalListResponse(
    val data: List<WithdrawalDto>?
) : BaseResponse()
