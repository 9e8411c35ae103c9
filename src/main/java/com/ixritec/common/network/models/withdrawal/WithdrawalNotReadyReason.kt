package com.ixritec.common.network.models.withdrawal

/**
 * Why a withdrawal is not ready, each value naming what blocks it.
 */
enum class WithdrawalNotReadyReason {
    WITHDRAWAL_LIMIT_EXCEPTION,
    FRAUD_ALERT,
    INVALID_PAYSYSTEM,
    GAME_UID_NOT_DEFINED,
    IP_BANNED,
    ACCOUNT_BANNED,
    GAME_NAME_BANNED
}
