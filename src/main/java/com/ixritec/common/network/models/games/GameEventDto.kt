package com.ixritec.common.network.models.games

/**
 * Several fields are var, so holders can change showAd, score, gameCount and tokens after parsing.
 */
data class GameEventDto(
    val type: Type,
    var showAd: Boolean,
    val level: Int?,
    val reward: Double?,
    var score: Double?,
    var gameCount: Int?,
    var resetGameProcess: Boolean,
    var doubleRewardToken: String? = null,
    var requiredToOpenExtraLevels: Boolean = false,
    var wasExtraChanceCalled: Boolean = false
) {

    /**
     * The event type decides which nullable fields, such as level or reward, carry values.
     */
    enum class Type { START_LEVEL, FREQUENCY_REWARD, PASS_LEVEL, FAIL_LEVEL, MISSION_FINISHED, DOUBLE_REWARD_COMPLETED }
}
