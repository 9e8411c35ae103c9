/*
 * Response model holding two lists of TipItemDto, tips and extraTips, declared non-null.
 */
package com.ixritec.common.network.models.tips

import com.ixritec.common.network.models.base.BaseResponse

data class GalveNexResponse(
    val tips: List<TipItemDto>,
    val extraTips: List<TipItemDto>
) : BaseResponse()
