/*
 * One secret card; icon, result and creation time may be null, and balance is private.
 */
package com.ixritec.common.network.models.blackmarket

data class BlackmarketSecretCardDto(
    val iconUrl: String?,
    private val balance: Double,
    val cost: Double,
    val chance: Double,
    val result: BlackmarketTryResult?,
    val createTime: Long?
)
