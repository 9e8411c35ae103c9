package com.ixritec.common.network.models.games

import com.ixritec.common.network.models.base.BaseResponse

/**
 * The games screen: the user's points, the running tournament and the missions.
 */
data class GamesSettingsResponse(
    val totalReward: Double,
    val user: GamesUserDto,
    val tournament: GamesTournamentDto,
    val tournamentMinPoints: Double,
    val gamesCountToSpecialReward: Int,
    val specialReward: Int,
    val missions: List<GamesMissionDto>
) : BaseResponse()

/**
 * timeLeft is in milliseconds; prize is the jackpot of the tournament.
 */
data class GamesTournamentDto(
    val timeLeft: Long,
    val prize: Double
)
