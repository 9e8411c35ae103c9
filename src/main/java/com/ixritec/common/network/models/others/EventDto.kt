/*
 * Describes one event with its type, KindType kind, payment, count, optional message, creation
 * time and optional PaySystemDto.
 */
package com.ixritec.common.network.models.others

import com.ixritec.common.network.models.withdrawal.PaySystemDto

data class EventDto(
    val id: Long,
    val type: Int,
    val kind: KindType,
    val payment: Long,
    val count: Int,
    val message: String?,
    val createTime: Long,
    val paySystem: PaySystemDto?
)
