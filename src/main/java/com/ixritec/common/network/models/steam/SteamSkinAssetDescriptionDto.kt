package com.ixritec.common.network.models.steam

import aVgeer.NqcETRgS

/**
 * Both fields are private with no accessors, so code outside this class cannot read them.
 */
class SteamSkinAssetDescriptionDto {
    @NqcETRgS("market_hash_name")
    private val marketHashName: String? = null

    @NqcETRgS("icon_url")
    private val iconUrl: String? = null
}
