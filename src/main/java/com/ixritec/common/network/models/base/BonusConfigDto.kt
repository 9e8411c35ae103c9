/*
 * Holds bonus amounts for referrers, referrals, registration and withdrawal plus a referrer
 * completion percent, all as nullable Longs defaulting to 0. Only referralInviteBonus and
 * referrerCompletionPercent are public; the rest are seen only by equality, hashing and toString.
 */
package com.ixritec.common.network.models.base

/**
 * With every parameter defaulted, Kotlin also emits a no-argument constructor, so a reflective
 * builder starts from these zeros and overwrites only the keys it finds; an explicit null still
 * leaves null.
 */
class BonusConfigDto(
  private val referrerInviteBonus: Long? = 0L,
  val referralInviteBonus: Long? = 0L,
  private val registrationBonus: Long? = 0L,
  private val withdrawalBonus: Long? = 0L,
  val referrerCompletionPercent: Long? = 0
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BonusConfigDto) return false

    if (referrerInviteBonus != other.referrerInviteBonus) return false
    if (referralInviteBonus != other.referralInviteBonus) return false
    if (registrationBonus != other.registrationBonus) return false
    if (withdrawalBonus != other.withdrawalBonus) return false
    if (referrerCompletionPercent != other.referrerCompletionPercent) return false

    return true
  }

  override fun hashCode(): Int {
    var result = referrerInviteBonus?.hashCode() ?: 0
    result = 31 * result + (referralInviteBonus?.hashCode() ?: 0)
    result = 31 * result + (registrationBonus?.hashCode() ?: 0)
    result = 31 * result + (withdrawalBonus?.hashCode() ?: 0)
    result = 31 * result + (referrerCompletionPercent?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BonusConfigDto(referrerInviteBonus=$referrerInviteBonus, " +
      "referralInviteBonus=$referralInviteBonus, registrationBonus=$registrationBonus, " +
      "withdrawalBonus=$withdrawalBonus, referrerCompletionPercent=$referrerCompletionPercent)"
  }
}
