package com.ixritec.common.network.models.games

/**
 * Empty body of an extra levels request; the game id travels in the path.
 */
class GameExtraLevelsRequest
