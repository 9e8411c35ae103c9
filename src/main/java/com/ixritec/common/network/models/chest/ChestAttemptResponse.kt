/*
 * Result of a chest attempt, with the prize won, the lottery settings and the user balance, all
 * mutable.
 */
package com.ixritec.common.network.models.chest

import com.ixritec.common.network.models.base.BaseResponse

data class ChestAttemptResponse(
    var prizeData: ChestPrizeDto,
    var lotteryInfoData: ChestSettingsResponseDto,
    var userBalance: Long
) : BaseResponse()
