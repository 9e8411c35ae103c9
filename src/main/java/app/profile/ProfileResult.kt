package app.profile

import app.localization.AppHelper
import com.ixritec.common.network.models.base.IxriTecException
import com.ixritec.common.network.models.main.MainUserResponse
import ejJ6VY.RL

/**
 * With a null body, baseResponse stays null; otherwise the body text is handed to
 * AppHelper.parseBaseResponse.
 */
class ProfileResult(
    response: MainUserResponse?,
    success: Boolean?,
    error: IxriTecException?,
    body: RL?
) : ApiResult<MainUserResponse>(
    response,
    success,
    error,
    // the body text, when present, is parsed into a BaseResponse
    body?.l()
        ?.let { AppHelper.parseBaseResponse(it) }
)
