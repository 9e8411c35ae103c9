/*
 * Wraps one FbAuthCredentialsDto; equality, hash and text form all delegate to that credentials
 * object, so two requests match exactly when their credentials do.
 */
package com.ixritec.common.network.models.auth

class FbAuthRequest(
    private val credentials: FbAuthCredentialsDto
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FbAuthRequest) return false

        if (credentials != other.credentials) return false

        return true
    }

    override fun hashCode(): Int {
        return credentials.hashCode()
    }

    override fun toString(): String {
        return "FbAuthRequest(credentials=$credentials)"
    }
}
