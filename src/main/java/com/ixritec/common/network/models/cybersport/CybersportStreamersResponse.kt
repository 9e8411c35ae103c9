/*
 * Holds the live and registered streamer lists, plus a userStream entry that may be null.
 */
package com.ixritec.common.network.models.cybersport

import com.ixritec.common.network.models.base.BaseResponse

data class CybersportStreamersResponse(
    val live: List<CybersportUserResponse>,
    val registered: List<CybersportUserResponse>,
    val userStream: CybersportUserResponse?
) : BaseResponse()
