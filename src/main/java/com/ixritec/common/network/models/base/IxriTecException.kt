/*
 * Describes an error carried in BaseResponse.exception: a type code, a message and an optional
 * expireTime. It is a plain data holder, not a Throwable. The is… properties classify the error by
 * comparing type, ignoring case, against codes in the companion object; isBlocked and
 * isLimitExceeded group several codes. Equality, hash and text form cover all three fields.
 */
package com.ixritec.common.network.models.base

class IxriTecException(
  val type: String? = null,
  val message: String? = null,
  val expireTime: Long? = null
) {

  /**
   * Case-insensitive match, so a type of ACCOUNT_BANNED satisfies the lowercase account_banned
   * code; a null type matches nothing, so every predicate is then false.
   */
  private fun hasType(subType: String) = type.equals(subType, true)

  val isUserNotFound: Boolean
    get() = hasType(USER_NOT_FOUND_EXCEPTION)

  val isBonusCodeInvalid: Boolean
    get() = hasType(ENTER_CODE_BONUS_CODE_INVALID_EXCEPTION)

  val isBonusCodeNotNewUser: Boolean
    get() = hasType(ENTER_CODE_BONUS_CODE_NOT_NEW_USER_EXCEPTION)

  /**
   * True for any of five codes: the three banned codes behind isBanned and the emulator and fraud
   * codes behind isFraudOrEmulator.
   */
  val isBlocked: Boolean
    get() = isBanned || isFraudOrEmulator

  val isRefCodeAlreadySet: Boolean
    get() = hasType(ENTER_CODE_REF_CODE_ALREADY_SET_EXCEPTION)

  val isUnsupportedClientVersion: Boolean
    get() = hasType(UNSUPPORTED_CLIENT_VERSION_EXCEPTION)

  /**
   * Two codes count as a limit: limit_exceeded and ACCOUNT_LIMIT.
   */
  val isLimitExceeded: Boolean
    get() = hasType(LIMIT_EXCEEDED_EXCEPTION) || hasType(ACCOUNT_LIMIT_EXCEPTION)

  /**
   * Covers account, game name and IP bans.
   */
  val isBanned: Boolean
    get() = hasType(ACCOUNT_BANNED_EXCEPTION) || hasType(GAME_NAME_BANNED_EXCEPTION) || hasType(IP_BANNED_EXCEPTION)

  val isSessionExpired: Boolean
    get() = hasType(SESSION_EXPIRED_EXCEPTION)

  val isFraudOrEmulator: Boolean
    get() = hasType(EMULATOR_DETECTED_EXCEPTION) || hasType(FRAUD_ALERT_EXCEPTION)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IxriTecException) return false

    if (type != other.type) return false
    if (message != other.message) return false
    if (expireTime != other.expireTime) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type?.hashCode() ?: 0
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (expireTime?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "IxriTecException(type=$type, message=$message, expireTime=$expireTime)"
  }

  companion object {

    const val LOTTERY_TOO_FAST = "LOTTERY_TOO_FAST"

    /**
     * Codes mix upper and lower case; hasType ignores case, so this spelling does not change which
     * type matches.
     */
    const val ERROR = "error"
    const val GAME_UID_NOT_DEFINED_EXCEPTION = "GAME_UID_NOT_DEFINED"
    const val INVALID_ACCOUNT_EXCEPTION = "INVALID_ACCOUNT"
    const val IP_BANNED_EXCEPTION = "IP_BANNED"
    const val ACCOUNT_IS_PRIVATE_EXCEPTION = "ACCOUNT_IS_PRIVATE"
    const val GAME_NAME_BANNED_EXCEPTION = "GAME_NAME_BANNED"
    const val NOT_ENOUGH_MONEY = "NOT_ENOUGH_MONEY"
    const val ACCOUNT_BANNED_EXCEPTION = "account_banned"
    const val EMULATOR_DETECTED_EXCEPTION = "EMULATOR_DETECTED"
    const val INVALID_REQUEST_EXCEPTION = "INVALID_REQUEST"
    const val INVALID_TOKEN_EXCEPTION = "INVALID_TOKEN"
    const val USER_NOT_FOUND_EXCEPTION = "USER_NOT_FOUND"
    const val ACCOUNT_LIMIT_EXCEPTION = "ACCOUNT_LIMIT"
    const val SESSION_EXPIRED_EXCEPTION = "SESSION_EXPIRED"
    const val FRAUD_ALERT_EXCEPTION = "FRAUD_ALERT"
    const val ENTER_CODE_BONUS_CODE_INVALID_EXCEPTION = "BONUS_CODE_INVALID"
    const val ENTER_CODE_BONUS_CODE_NOT_NEW_USER_EXCEPTION = "BONUS_CODE_NOT_NEW_USER"
    const val ENTER_CODE_REF_CODE_ALREADY_SET_EXCEPTION = "REF_CODE_ALREADY_SET"
    const val UNSUPPORTED_CLIENT_VERSION_EXCEPTION = "UNSUPPORTED_CLIENT_VERSION"
    const val LIMIT_EXCEEDED_EXCEPTION = "limit_exceeded"
  }
}
