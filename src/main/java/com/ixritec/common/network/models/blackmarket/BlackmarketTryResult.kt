package com.ixritec.common.network.models.blackmarket

/**
 * The outcome of one black market try, won or lost.
 */
enum class BlackmarketTryResult { WON, LOSE }
