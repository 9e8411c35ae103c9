/*
 * Holds one user's profile, game account, agreement flag and balance; every field has a default,
 * so it can be built with no arguments.
 */
package com.ixritec.common.network.models.main

data class UserDto(
    val id: Long = 0,
    val avatar: String? = null,
    val name: String? = null,
    val email: String? = null,
    val userId: String? = null,
    val gameName: String? = null,
    val gameUid: String? = null,
    val agreementAccepted: Boolean? = null,
    val balance: Long = 0L,
    val balanceAsString: String? = null,
    val paySystemId: Long? = null
)
