/*
 * Response model carrying an optional url alongside BaseResponse's own fields.
 */
package com.ixritec.common.network.models.promo

import com.ixritec.common.network.models.base.BaseResponse

data class PromoDirectLinkResponse(
    val url: String?
) : BaseResponse()
