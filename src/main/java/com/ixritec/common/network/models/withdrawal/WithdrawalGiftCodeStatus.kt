package com.ixritec.common.network.models.withdrawal

/**
 * The status of a withdrawal's gift code, one value per code.
 */
enum class WithdrawalGiftCodeStatus { EMPTY, GIVEN, TAKEN, ACTIVATED, EXPIRED }
