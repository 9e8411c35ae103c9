/*
 * Leaderboard list row that wraps one leaderboard entry for display.
 */
package app.games.top

import com.ixritec.common.network.models.games.GameLeaderboardItemDto

data class GamesTopRVTopItem(val data: GameLeaderboardItemDto): GamesTopRVItem()
