package com.ixritec.common.network.models.games

/**
 * One mini-game mission. resourceUrl is the zip of the game's files on the games host; icon is a
 * path on the backend host. completedLevel counts the levels done, main levels first.
 */
data class GamesMissionDto(
    val id: Int,
    val code: String,
    val name: String,
    val icon: String,
    val resourceUrl: String,
    val config: GameConfigDto,
    val levels: GamesMissionLevelsDto,
    val completedLevel: Int?,
    val extraLevelsEnabled: Boolean?,
    val doubleRewardLevels: List<Int>?
)

/**
 * The mission's levels split into those done and those still to play.
 */
data class GamesMissionLevelsDto(
    val finished: List<GameLevelDto>?,
    val upcoming: List<GameLevelDto>
)
