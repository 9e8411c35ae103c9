/*
 * Carries a user response: a user object, a name, referral and money fields, a minimal sum, a
 * channel, events, a promo offer and two admin messages, on top of whatever AppConfigBaseResponse
 * adds. Equality, hashing and the string form use only the ten constructor properties. As a
 * result, two responses that differ only in inherited fields compare equal and hash alike.
 */
package com.ixritec.common.network.models.main

import com.google.gson.annotations.SerializedName
import com.ixritec.common.network.models.base.AppConfigBaseResponse
import com.ixritec.common.network.models.cybersport.CybersportUserResponse

/**
 * The SerializedName annotations map the JSON keys "promo", "maintenanceMessage" and "message" onto
 * fields with different Kotlin names; every other field takes its name from the JSON key.
 */
class MainUserResponse(
    val user: UserDto?,
    val userName: String?,
    val gainedRef: String?,
    val gainedMoney: String?,
    val minimalSum: Double?,
    val twitchChannel: CybersportUserResponse?,
    val events: List<EventDto>?,
    @field:SerializedName("promo") val promoData: OfferDto?,
    @field:SerializedName("maintenanceMessage") val adminMaintenanceMessage: String?,
    @field:SerializedName("message") val adminMessage: InfoMessageDto?
) : AppConfigBaseResponse() {

  // region generated code
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainUserResponse) return false

    // Fields are checked in declaration order with their own equals. Nested values such as the
    // OfferDto, the events list and the message object therefore compare by value only as far as
    // their types define it.
    if (user != other.user) return false
    if (userName != other.userName) return false
    if (gainedRef != other.gainedRef) return false
    if (gainedMoney != other.gainedMoney) return false
    if (minimalSum != other.minimalSum) return false
    if (twitchChannel != other.twitchChannel) return false
    if (events != other.events) return false
    if (promoData != other.promoData) return false
    if (adminMaintenanceMessage != other.adminMaintenanceMessage) return false
    if (adminMessage != other.adminMessage) return false

    return true
  }

  override fun hashCode(): Int {
    // This is a 31-based fold in the same field order as equals, where a null field adds 0, so a
    // response with every field null hashes to 0.
    var result = user?.hashCode() ?: 0
    result = 31 * result + (userName?.hashCode() ?: 0)
    result = 31 * result + (gainedRef?.hashCode() ?: 0)
    result = 31 * result + (gainedMoney?.hashCode() ?: 0)
    result = 31 * result + (minimalSum?.hashCode() ?: 0)
    result = 31 * result + (twitchChannel?.hashCode() ?: 0)
    result = 31 * result + (events?.hashCode() ?: 0)
    result = 31 * result + (promoData?.hashCode() ?: 0)
    result = 31 * result + (adminMaintenanceMessage?.hashCode() ?: 0)
    result = 31 * result + (adminMessage?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MainUserResponse(user=$user, userName=$userName, gainedRef=$gainedRef, gainedMoney=$gainedMoney, minimalSum=$minimalSum, twitchChannel=$twitchChannel, events=$events, promoData=$promoData, adminMaintenanceMessage=$adminMaintenanceMessage, adminMessage=$adminMessage)"
  }
  // endregion generated code
}
