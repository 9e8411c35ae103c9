package com.ixritec.common.network.models.games

/**
 * Empty body of a session cancel; the game id travels in the path.
 */
class GameSessionCancelRequest
