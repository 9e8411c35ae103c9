package com.ixritec.common.network.models.games

/**
 * Carries only the icon, and iconUrl is null when none is sent.
 */
data class GamesUserDto(
    val iconUrl: String?
)
