/*
 * Extends the versioning response with app configuration read from JSON, including nested Twitch,
 * bonus, cashback and tip configs. @SerializedName maps server keys onto differently named fields,
 * such as hasFreeLotteryAttempt onto hasFreeChestAttempt; unannotated fields use their own name as
 * key.
 */
package com.ixritec.common.network.models.base

import com.google.gson.annotations.SerializedName

import com.ixritec.common.network.models.main.MainLocalization
import com.ixritec.common.network.models.withdrawal.PaySystemDto

open class AppConfigBaseResponse : AppApiVersioningBaseResponse() {

  @SerializedName("hasAgreement")
  val isUserAgreementReady: Boolean? = null

  @SerializedName("providers")
  val offerProviders: Map<String, Map<String, String>>? = null

  @SerializedName("offersProvider")
  val currentOfferProvider: String? = null

  @SerializedName("ps")
  val paySystems: List<PaySystemDto>? = null

  /**
   * Every field in this class starts as null, so a key missing from the JSON leaves it null and
   * callers must check before use.
   */
  val localization: MainLocalization? = null

  @SerializedName("nextFreeLotteryAttempt")
  val nextFreeChestAttempt: Long? = null

  @SerializedName("hasFreeLotteryAttempt")
  val hasFreeChestAttempt: Boolean? = null

  val gameTitle: String? = null

  private var tipDisabled: Boolean? = null

  @SerializedName("tipConfig")
  private var offerwallsTipConfig: OfferwallsTipConfigDto? = null

  private var cashbackConfig: CashbackConfigDto? = null

  private var showVideoAdsButton: Boolean? = null

  val twitchConfig: TwitchConfigDto? = null

  val bonusConfig: BonusConfigDto? = null
}
