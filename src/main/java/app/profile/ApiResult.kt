package app.profile

import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.base.IxriTecException

/**
 * Fields stay null when the call gives no response; the error is visible only to subclasses.
 */
open class ApiResult<out T : BaseResponse>(val data: T?, val success: Boolean?,
                                             private val error: IxriTecException?,
                                             val baseResponse: BaseResponse?)
