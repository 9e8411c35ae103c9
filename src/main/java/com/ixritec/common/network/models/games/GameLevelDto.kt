/*
 * One level's score and reward pair, as listed in GameConfigDto.
 */
package com.ixritec.common.network.models.games

data class GameLevelDto(
    val score: Double,
    val reward: Double
)
