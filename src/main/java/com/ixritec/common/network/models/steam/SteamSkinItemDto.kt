package com.ixritec.common.network.models.steam

import aVgeer.NqcETRgS

/**
 * Fields are nullable so partial items still parse; sell and sale price texts map to distinct JSON
 * keys.
 */
data class SteamSkinItemDto(
    val name: String?,
    @NqcETRgS("app_icon")
    val appIcon: String?,
    @NqcETRgS("app_name")
    val appName: String?,
    @NqcETRgS("sell_listings")
    val sellListings: Int?,
    @NqcETRgS("sell_price_text")
    val sellPriceText: String?,
    @NqcETRgS("sale_price_text")
    val salePriceText: String?,
    @NqcETRgS("asset_description")
    val assetDescription: SteamSkinAssetDescriptionDto?
)
