/*
 * Wraps one optional video id for the offerwalls tip; equality compares that id, and a null id
 * hashes to 0, so two empty configs are equal.
 */
package com.ixritec.common.network.models.base

class OfferwallsTipConfigDto(
  val offerwallVideoId: String? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OfferwallsTipConfigDto) return false

    if (offerwallVideoId != other.offerwallVideoId) return false

    return true
  }

  override fun hashCode(): Int {
    return offerwallVideoId?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "OfferwallsTipConfigDto(offerwallVideoId=$offerwallVideoId)"
  }
}
