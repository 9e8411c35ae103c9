/*
 * Chest lottery settings; canAttempt is false when the constructor is not given a value.
 */
package com.ixritec.common.network.models.chest

import com.ixritec.common.network.models.base.BaseResponse

data class ChestSettingsResponseDto(
    var expense: Long,
    var jackpotWinRate: Double,
    var jackpotPayment: Long,
    var nextFreeLotteryAttempt: Long,
    var canAttempt: Boolean = false
): BaseResponse()

/**
 * Integer division drops the remainder, so 12345 gives 123.
 */
val ChestSettingsResponseDto.jackpotPaymentInWhole: Long
    get() = jackpotPayment / 100
