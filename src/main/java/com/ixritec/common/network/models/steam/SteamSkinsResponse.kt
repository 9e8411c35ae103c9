/*
 * Gson model for one page of listings: start offset, page size, total_count mapped to total, and
 * that page's results.
 */
package com.ixritec.common.network.models.steam

import com.google.gson.annotations.SerializedName

data class SteamSkinsResponse(
    val success: Boolean?,
    val start: Int?,
    val pagesize: Int?,
    @SerializedName("total_count")
    val total: Int?,
    val results: List<SteamSkinItemDto>?
)
