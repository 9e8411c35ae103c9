package com.ixritec.common.network.models.games

/**
 * A session stays STARTED until it ends as WON or LOSE.
 */
enum class GameSessionState { STARTED, WON, LOSE }
