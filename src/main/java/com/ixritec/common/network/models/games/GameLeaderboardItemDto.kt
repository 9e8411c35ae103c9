/*
 * One leaderboard row; user and rating may be null, unlike place and reward.
 */
package com.ixritec.common.network.models.games

data class GameLeaderboardItemDto(
    val user: GameLeaderboardUserDto?,
    val place: Int,
    val rating: Double?,
    val reward: Double
)
