package com.ixritec.common.network.models.games

/**
 * Body of a session finish, the score the session ended with.
 */
data class GameSessionFinishRequest(
    val score: Double
)
