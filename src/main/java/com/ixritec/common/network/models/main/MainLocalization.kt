/*
 * Holds a title, a string-to-string currency map and a plural currency string, and compares,
 * hashes and prints by all three values. Because title is private, outside code sees it only
 * through equals and toString.
 */
package com.ixritec.common.network.models.main

class MainLocalization(
    private val title: String?,
    val currency: Map<String, String>? = null,
    val currencyPlural: String? = null
) {

  // region generated code
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainLocalization) return false

    if (title != other.title) return false
    if (currency != other.currency) return false
    if (currencyPlural != other.currencyPlural) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (currency?.hashCode() ?: 0)
    result = 31 * result + (currencyPlural?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "MainLocalization(title=$title, currency=$currency, currencyPlural=$currencyPlural)"
  }
  // endregion generated code
}
