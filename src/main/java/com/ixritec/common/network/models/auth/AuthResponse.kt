/*
 * Holds the server's reply to an authentication call: a session id with its validity window and a
 * state code, on top of the shared error fields of BaseResponse. Equality, hash and text form use
 * these four fields only, not the inherited exception fields.
 */
package com.ixritec.common.network.models.auth

import com.ixritec.common.network.models.base.BaseResponse

class AuthResponse(

  val sessionId: String,
  private val validUntil: Long,
  private val issuedAt: Long,
  private val state: Int
) : BaseResponse() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthResponse) return false

    if (sessionId != other.sessionId) return false
    if (validUntil != other.validUntil) return false
    if (issuedAt != other.issuedAt) return false
    if (state != other.state) return false

    return true
  }

  override fun hashCode(): Int {
    var result = sessionId.hashCode()
    result = 31 * result + validUntil.hashCode()
    result = 31 * result + issuedAt.hashCode()
    result = 31 * result + state
    return result
  }

  override fun toString(): String {
    return "AuthResponse(sessionId=$sessionId, validUntil=$validUntil, issuedAt=$issuedAt, state=$state)"
  }
}
