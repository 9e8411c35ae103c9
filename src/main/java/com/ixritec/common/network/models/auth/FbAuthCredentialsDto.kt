/*
 * Carries fbToken plus the optional fcmToken and advertisingId for sign-in, and FbAuthRequest
 * wraps it. Two instances are equal when all three strings match, with two nulls counting as
 * equal.
 */
package com.ixritec.common.network.models.auth

class FbAuthCredentialsDto(
    private val fbToken: String,
    private val fcmToken: String?,
    private val advertisingId: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FbAuthCredentialsDto) return false

        if (fbToken != other.fbToken) return false
        if (fcmToken != other.fcmToken) return false
        if (advertisingId != other.advertisingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fbToken.hashCode()
        // A null optional token contributes 0 to the hash, so any two nulls hash alike.
        result = 31 * result + (fcmToken?.hashCode() ?: 0)
        result = 31 * result + (advertisingId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FbAuthCredentialsDto(fbToken=$fbToken, fcmToken=$fcmToken, advertisingId=$advertisingId)"
    }
}
