/*
 * Response model carrying a nullable success flag alongside BaseResponse's own fields.
 */
package com.ixritec.common.network.models.promo

import com.ixritec.common.network.models.base.BaseResponse

data class PromoTrackResponse(
    val success: Boolean?
) : BaseResponse()
