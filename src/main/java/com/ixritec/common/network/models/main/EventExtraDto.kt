/*
 * Optional extra data for an EventDto, holding only gameName.
 */
package com.ixritec.common.network.models.main

data class EventExtraDto(
    var gameName: String? = null
)
