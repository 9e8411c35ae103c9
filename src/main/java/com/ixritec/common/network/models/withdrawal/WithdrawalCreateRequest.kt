/*
 * Request body pairing an optional account string with a required pay system id.
 */
package com.ixritec.common.network.models.withdrawal

data class WithdrawalCreateRequest(
    val account: String?,
    val paySystemId: Long
)
