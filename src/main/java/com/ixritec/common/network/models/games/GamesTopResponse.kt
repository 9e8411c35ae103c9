package com.ixritec.common.network.models.games

import com.ixritec.common.network.models.base.BaseResponse

/**
 * The tournament top; rewards lists the prize of each place, from the first.
 */
data class GamesTopResponse(
    val totalReward: Double,
    val user: GamesUserDto,
    val timeToEndMs: Long,
    val jackpot: Double,
    val leaderboard: GameLeaderboardDto,
    val rewards: List<Double>
) : BaseResponse()
