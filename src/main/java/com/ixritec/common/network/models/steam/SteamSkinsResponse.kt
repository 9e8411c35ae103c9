package com.ixritec.common.network.models.steam

import aVgeer.NqcETRgS

/**
 * The JSON key total_count maps to total; start and pagesize stay nullable when absent.
 */
data class SteamSkinsResponse(
    val success: Boolean?,
    val start: Int?,
    val pagesize: Int?,
    @NqcETRgS("total_count")
    val total: Int?,
    val results: List<SteamSkinItemDto>?
)
