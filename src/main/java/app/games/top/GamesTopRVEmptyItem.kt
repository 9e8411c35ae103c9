/*
 * Leaderboard list row that only reserves vertical space of the given height.
 */
package app.games.top

data class GamesTopRVEmptyItem(val height: Int): GamesTopRVItem()
