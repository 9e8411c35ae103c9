package com.ixritec.common.network.models.games

/**
 * Empty body of a session start; the game id travels in the path.
 */
class GameSessionStartRequest
