package com.ixritec.common.network.models.blackmarket

/**
 * Body of a black market try: the pay system whose secret card is bought.
 */
data class BlackmarketAttemptRequest(
    val paySystemId: Long
)
