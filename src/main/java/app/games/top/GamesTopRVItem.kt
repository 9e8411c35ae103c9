/*
 * Common sealed base for the row types shown in the leaderboard list.
 */
package app.games.top

sealed class GamesTopRVItem
