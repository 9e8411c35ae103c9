package com.ixritec.common.network.models.games

import com.ixritec.common.network.models.base.BaseResponse

/**
 * A started (or restarted) session; events holds what the game shows first, such as START_LEVEL.
 */
data class GameSessionStartResponse(
    val id: Int,
    val mission: GamesMissionDto,
    val level: Int,
    val score: Double,
    val state: GameSessionState,
    val startTime: Long,
    var events: List<GameEventDto>
) : BaseResponse()
