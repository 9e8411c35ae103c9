package com.ixritec.common.network.models.games

/**
 * token is the doubleRewardToken of the event whose reward is doubled.
 */
data class GameDoubleRewardRequest(
    val token: String
)
