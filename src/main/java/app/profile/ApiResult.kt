package app.profile

import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.base.IxriTecException

/**
 * Fields stay null when the call gives no response; error is the exception of the body.
 */
open class ApiResult<out T : BaseResponse>(val data: T?, val success: Boolean?,
                                             val error: IxriTecException?,
                                             val baseResponse: BaseResponse?)
