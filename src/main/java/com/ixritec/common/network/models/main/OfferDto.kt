/*
 * Describes a promo offer and gives it value semantics over all nine constructor properties. That
 * includes the private id, which is otherwise visible only through toString.
 */
package com.ixritec.common.network.models.main

class OfferDto(
    private val id: Int?,
    val title: String?,
    val description: String?,
    val disclaimer: String?,
    val url: String?,
    val iconUrl: String?,
    val paymentText: String?,
    val directLink: Boolean? = false,
    val trackingId: Int?
) {

  @Suppress("ComplexMethod")
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OfferDto) return false

    if (id != other.id) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (disclaimer != other.disclaimer) return false
    if (url != other.url) return false
    if (iconUrl != other.iconUrl) return false
    if (paymentText != other.paymentText) return false
    // A null directLink and false are different here, so two offers that differ only in that way
    // are not equal.
    if (directLink != other.directLink) return false
    if (trackingId != other.trackingId) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the same field order as equals, and each step multiplies by 31 and adds the field's
    // hash, or 0 for null, so equal offers hash alike.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (disclaimer?.hashCode() ?: 0)
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (iconUrl?.hashCode() ?: 0)
    result = 31 * result + (paymentText?.hashCode() ?: 0)
    result = 31 * result + (directLink?.hashCode() ?: 0)
    result = 31 * result + (trackingId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OfferDto(id=$id, title=$title, description=$description, disclaimer=$disclaimer, url=$url, iconUrl=$iconUrl, paymentText=$paymentText, directLink=$directLink, trackingId=$trackingId)"
  }
}
