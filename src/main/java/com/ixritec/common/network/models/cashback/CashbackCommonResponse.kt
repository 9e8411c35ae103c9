/*
 * Cashback counts and amounts on top of BaseResponse; percent is private to the class.
 */
package com.ixritec.common.network.models.cashback

import com.ixritec.common.network.models.base.BaseResponse

data class CashbackCommonResponse(
    val count: Int,
    val totalCount: Int,
    private val percent: Double,
    val value: Double,
    val valueTotal: Double
) : BaseResponse()
