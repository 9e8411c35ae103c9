/*
 * Gson model for one listing entry. @SerializedName maps the snake_case JSON keys onto camelCase
 * properties, and every field is nullable, so a missing key leaves null rather than failing.
 */
package com.ixritec.common.network.models.steam

import com.google.gson.annotations.SerializedName

data class SteamSkinItemDto(
    val name: String?,
    @SerializedName("app_icon")
    val appIcon: String?,
    @SerializedName("app_name")
    val appName: String?,
    @SerializedName("sell_listings")
    val sellListings: Int?,
    @SerializedName("sell_price_text")
    val sellPriceText: String?,
    @SerializedName("sale_price_text")
    val salePriceText: String?,
    @SerializedName("asset_description")
    val assetDescription: SteamSkinAssetDescriptionDto?
)
