package com.ixritec.common.network.models.games

import com.google.gson.annotations.SerializedName

/**
 * Several fields are var, so holders can change isShowAd, score, gameCount and tokens after parsing;
 * isFinalReward is set by the client only.
 */
data class GameEventDto(
    val type: Type,
    @SerializedName("showAd") var isShowAd: Boolean,
    val level: Int?,
    val reward: Double?,
    var score: Double?,
    var gameCount: Int?,
    @SerializedName("resetGameProcess") var isResetGameProcess: Boolean,
    var doubleRewardToken: String? = null,
    @SerializedName("requiredToOpenExtraLevels") var isRequiredToOpenExtraLevels: Boolean = false,
    @SerializedName("wasExtraChanceCalled") var isWasExtraChanceCalled: Boolean = false,
    var isFinalReward: Boolean = false
) {

    /**
     * The event type decides which nullable fields, such as level or reward, carry values.
     */
    enum class Type { START_LEVEL, FREQUENCY_REWARD, PASS_LEVEL, FAIL_LEVEL, MISSION_FINISHED, DOUBLE_REWARD_COMPLETED }
}
