/*
 * Gson model of one event with an Int type and a Long payment; the JSON key "notityUser" fills
 * notifyUser.
 */
package com.ixritec.common.network.models.main

import com.google.gson.annotations.SerializedName

data class EventDto(
    var id: Long = 0L,
    var type: Int = 0,
    var payment: Long = 0L,
    var count: Int = 0,
    var message: String? = null,
    var extra: EventExtraDto? = null,
    @SerializedName("notityUser") var notifyUser: Boolean? = null
)
