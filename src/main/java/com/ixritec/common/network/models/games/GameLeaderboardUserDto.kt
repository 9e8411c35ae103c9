/*
 * Identifies a leaderboard user by refCode; iconUrl may be null.
 */
package com.ixritec.common.network.models.games

data class GameLeaderboardUserDto(
    val refCode: String,
    val iconUrl: String?
)
