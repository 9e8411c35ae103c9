/*
 * One prize with a name and a payment held as a Long.
 */
package com.ixritec.common.network.models.chest

data class ChestPrizeDto(var name: String, var payment: Long)
