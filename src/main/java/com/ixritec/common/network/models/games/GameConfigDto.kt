/*
 * Holds the level list plus extraLevels, which may be null.
 */
package com.ixritec.common.network.models.games

data class GameConfigDto(
    val levels: List<GameLevelDto>,
    val extraLevels: List<GameLevelDto>?
)
