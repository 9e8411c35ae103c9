/*
 * Holds the app configuration payload that Gson fills: nested config DTOs, feature flags, a
 * required client version, an update link, localization and a game title, plus whatever
 * BaseResponse adds. Most fields are nullable, so a missing key stays null.
 * apiRequiresClientVersion is a non-null Int that defaults to 0. SerializedName maps JSON keys
 * whose names differ from the property names.
 */
package com.ixritec.common.network.models.main

import com.google.gson.annotations.SerializedName

import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.base.BonusConfigDto
import com.ixritec.common.network.models.base.CashbackConfigDto
import com.ixritec.common.network.models.base.OfferwallsTipConfigDto
import com.ixritec.common.network.models.base.TwitchConfigDto

data class AppConfigResponse(
    var bonusConfig: BonusConfigDto? = null,

    var twitchConfig: TwitchConfigDto? = null,

    var cashbackConfig: CashbackConfigDto? = null,

    @SerializedName("tipConfig")
    var offerwallsTipConfig: OfferwallsTipConfigDto? = null,
    var hasOnBoarding: Boolean? = null,
    var tipDisabled: Boolean? = null,

    @SerializedName("hasAgreement")
    var isUserAgreementReady: Boolean? = null,
    var showVideoAdsButton: Boolean? = null,
    var showSkinsScreen: Boolean? = null,

    @SerializedName("currentClientVersion")
    val apiRequiresClientVersion: Int = 0,

    @SerializedName("appUrl")
    val appUpdateUrl: String? = null,
    var localization: MainLocalization? = null,
    val gameTitle: String? = null
) : BaseResponse()
