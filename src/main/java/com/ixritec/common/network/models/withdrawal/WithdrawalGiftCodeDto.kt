/*
 * Holds a withdrawal gift code's state, with optional expiry time and code text.
 */
package com.ixritec.common.network.models.withdrawal

data class WithdrawalGiftCodeDto(
    var state: WithdrawalGiftCodeStatus?,
    var expireTime: Long? = null,
    var code: String? = null
)
