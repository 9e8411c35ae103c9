/*
 * Response to a bonus code use, adding a result, message and balances to BaseResponse.
 */
package com.ixritec.common.network.models.others

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Only hasAvailableBonus has a default, true.
 */
data class BonusCodeUseResponse(
    val result: String?,
    val successMessage: String?,
    val hasAvailableBonus: Boolean = true,
    val balance: Long,
    val secondaryBalance: Long?
) : BaseResponse()
