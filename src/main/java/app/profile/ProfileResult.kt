package app.profile

import app.localization.AppHelper
import com.ixritec.common.network.models.base.IxriTecException
import com.ixritec.common.network.models.main.MainUserResponse
import okhttp3.ResponseBody

/**
 * With a null body, baseResponse stays null; otherwise the body text is handed to
 * AppHelper.parseBaseResponse.
 */
class ProfileResult(
    response: MainUserResponse?,
    success: Boolean?,
    error: IxriTecException?,
    body: ResponseBody?
) : ApiResult<MainUserResponse>(
    response,
    success,
    error,
    // the body text, when present, is parsed into a BaseResponse
    body?.string()
        ?.let { AppHelper.parseBaseResponse(it) }
)
