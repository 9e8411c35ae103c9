/*
 * Groups user, pay system, an optional secret card and mutable winner and loser lists in one
 * response.
 */
package com.ixritec.common.network.models.blackmarket

import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.main.UserDto
import com.ixritec.common.network.models.withdrawal.PaySystemDto

data class BlackmarketCommonResponse(
    val user: UserDto,
    val paySystem: PaySystemDto,
    val secretCard: BlackmarketSecretCardDto?,
    var winners: List<BlackmarketTopItemDto>,
    var losers: List<BlackmarketTopItemDto>
) : BaseResponse()

/**
 * False if any of icon, result or creation time is null.
 */
val BlackmarketSecretCardDto.isComplete: Boolean
    get() = iconUrl != null && result != null && createTime != null
