package com.ixritec.common.network.models.withdrawal

/**
 * The states a withdrawal can be in, as the server reports them.
 */
enum class WithdrawalState { NOT_READY, READY, PROCESSED, INVALID_ACCOUNT, FAILED, BANNED, UNAVAILABLE }
