/*
 * One ranked entry that is java.io.Serializable and has a non-null creation time; balance and
 * result are private.
 */
package com.ixritec.common.network.models.blackmarket

data class BlackmarketTopItemDto(
    val iconUrl: String?,
    private val balance: Double?,
    val cost: Double,
    val chance: Double,
    private val result: BlackmarketTryResult?,
    val createTime: Long
) : java.io.Serializable
