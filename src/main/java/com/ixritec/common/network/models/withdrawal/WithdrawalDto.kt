/*
 * Withdrawal record with hand-written equality. The equality treats a gift code in EMPTY state the
 * same as no gift code. It also requires id, account, paySystem and paymentInCurrency to be
 * non-null before they can match.
 */
package com.ixritec.common.network.models.withdrawal

import androidx.core.util.ObjectsCompat

class WithdrawalDto {
    var id: Long? = null

    var account: String? = null
        private set

    var paySystem: PaySystemDto? = null
        private set

    var paymentInCurrency: Int? = null
        private set

    var processedTime: Long = 0L
        private set

    var origin: String? = null
        private set

    var state: WithdrawalState? = null

    var giftCode: WithdrawalGiftCodeDto? = null

    var notReadyReason: WithdrawalNotReadyReason? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match, so a subclass instance never equals a WithdrawalDto.
        if (other == null || other.javaClass != WithdrawalDto::class.java) return false
        other as WithdrawalDto
        // A null id, account, paySystem or paymentInCurrency makes the result false even when both
        // sides are null. paySystem compares by id alone through PaySystemDto.equals.
        return processedTime == other.processedTime &&
                id != null && id == other.id && account != null && account == other.account &&
                paySystem != null && paySystem == other.paySystem &&
                (giftCode != null && giftCode == other.giftCode || giftCode?.state == WithdrawalGiftCodeStatus.EMPTY && other.giftCode == null ||
                        other.giftCode?.state == WithdrawalGiftCodeStatus.EMPTY && giftCode == null) &&
                paymentInCurrency != null && paymentInCurrency == other.paymentInCurrency &&
                state == other.state
    }

    override fun hashCode(): Int =
        ObjectsCompat.hash(id, account, giftCode?.takeIf { it.state != WithdrawalGiftCodeStatus.EMPTY }, paymentInCurrency, processedTime, state)
}
