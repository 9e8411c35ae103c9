/*
 * Enumerates event kinds, pairing each numeric typeId with an isAttention flag. The flag defaults
 * to true, so only constants that pass isAttention = false turn it off. Thirteen of the
 * thirty-seven constants keep true: typeIds 6, 7, 8, 9, 12, 13, 22, 23, 27, 29, 30, 33 and 100.
 * The enum has no lookup from typeId to constant.
 */
package com.ixritec.common.network.models.main

/**
 * Each typeId here is unique. A new constant that omits isAttention gets true, so a routine event
 * must pass false explicitly.
 */
enum class EventTypes(val typeId: Int, val isAttention: Boolean = true) {
    WITHDRAWAL_EVENT_TYPE(typeId = 1, isAttention = false),
    OFFER_COMPLETED_EVENT_TYPE(typeId = 2, isAttention = false),
    REFERRAL_ADDED_EVENT_TYPE(typeId = 3, isAttention = false),
    USED_REFERRER_CODE_EVENT_TYPE(typeId = 4, isAttention = false),
    REFERRAL_CHARGED_EVENT_TYPE(typeId = 5, isAttention = false),
    /**
     * This is the first constant that relies on the default, so INVALID_ACCOUNT_EVENT_TYPE has
     * isAttention true, as do typeIds 7, 8 and 9.
     */
    INVALID_ACCOUNT_EVENT_TYPE(typeId = 6),
    NOT_ENOUGH_MONEY_EVENT_TYPE(typeId = 7),
    USER_BANNED_EVENT_TYPE(typeId = 8),
    WITHDRAWAL_READY_EVENT_TYPE(typeId = 9),
    GIFT_CODE_WITHDRAWAL_EVENT_TYPE(typeId = 10, isAttention = false),
    STEAM_ITEM_WITHDRAWAL_SUCCESS_EVENT_TYPE(typeId = 11, isAttention = false),
    STEAM_ITEM_WITHDRAWAL_ERROR_EVENT_TYPE(typeId = 12),
    GAME_NAME_CHANGED_EVENT_TYPE(typeId = 13),
    LOTTERY_PRIZE_EVENT_TYPE(typeId = 14, isAttention = false),
    LOTTERY_JACKPOT_EVENT_TYPE(typeId = 15, isAttention = false),
    STEAM_LOTTERY_PRIZE_EVENT_TYPE(typeId = 16, isAttention = false),
    STEAM_LOTTERY_JACKPOT_EVENT_TYPE(typeId = 17, isAttention = false),
    STEAM_ITEM_DISPEL_EVENT_TYPE(typeId = 18, isAttention = false),
    STEAM_BONUS_CODE_USED_EVENT_TYPE(typeId = 19, isAttention = false),
    PAYMENT_BONUS_CODE_USED_EVENT_TYPE(typeId = 20, isAttention = false),
    DAILY_BONUS_USED_EVENT_TYPE(typeId = 21, isAttention = false),
    DAILY_LOGIN_SCORE_INCREASED_EVENT_TYPE(typeId = 22),
    DAILY_LOGIN_SCORE_DECREASED_EVENT_TYPE(typeId = 23),
    STEAM_AUCTION_WIN_EVENT_TYPE(typeId = 24, isAttention = false),
    WG_AUCTION_WIN_EVENT_TYPE(typeId = 25, isAttention = false),
    AUCTION_REFUND_EVENT_TYPE(typeId = 26, isAttention = false),
    AUCTION_CANCELED_EVENT_TYPE(typeId = 27),
    VIDEO_OFFER_COMPLETED_EVENT_TYPE(typeId = 28, isAttention = false),
    FRAUD_DETECTED_EVENT_TYPE(typeId = 29),
    WITHDRAWAL_LIMIT_EVENT_TYPE(typeId = 30),
    CREDIT_PURCHASE_EVENT_TYPE(typeId = 31, isAttention = false),
    STEAM_ITEM_PURCHASE_EVENT_TYPE(typeId = 32, isAttention = false),
    INCOMING_SPEED_FRAUD_DETECTED_EVENT_TYPE(typeId = 33),
    CASHBACK_EVENT_TYPE(typeId = 34, isAttention = false),
    NFT_PURCHASE_EVENT_TYPE(typeId = 35, isAttention = false),
    MISSION_TOURNAMENT_REWARD_EVENT_TYPE(typeId = 36, isAttention = false),
    /**
     * typeId jumps from 36 to 100 here, and this broadcast type keeps the default isAttention
     * true.
     */
    BROAD_NOTIFICATION_EVENT_TYPE(typeId = 100)

}
