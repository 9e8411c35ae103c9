/*
 * A BaseResponse carrying an optional event list and a next value, both null by default.
 */
package com.ixritec.common.network.models.others

import com.ixritec.common.network.models.base.BaseResponse

data class EventsListResponse(
    val data: List<EventDto>? = null,
    val next: Long? = null
) : BaseResponse()
