/*
 * The current user's own leaderboard entry; place, rating and reward are all non-null.
 */
package com.ixritec.common.network.models.games

data class GameLeaderboardCurrentUserDto(
    val user: GamesUserDto,
    val place: Int,
    val rating: Double,
    val reward: Double
)
