/*
 * Gson-mapped holder for an asset's market hash name and icon url, read from the snake_case JSON
 * keys.
 */
package com.ixritec.common.network.models.steam

import com.google.gson.annotations.SerializedName

class SteamSkinAssetDescriptionDto {
    @SerializedName("market_hash_name")
    private val marketHashName: String? = null

    @SerializedName("icon_url")
    private val iconUrl: String? = null
}
