package app.profile

import app.localization.AppHelper
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.main.MainUserResponse
import retrofit2.Response

object ProfileMapper {

    /**
     * A null response maps to a ProfileResult whose fields are all null.
     */
    fun toSignupResult(
        response: Response<MainUserResponse>?
    ): ProfileResult {

        return ProfileResult(
            response?.body(),
            response?.isSuccessful,
            response?.body()?.exception,
            response?.errorBody()
        )
    }

    /**
     * Same mapping as toSignupResult, but into a ProfileResult.
     */
    fun toProfileResult(
        response: Response<MainUserResponse>?
    ): ProfileResult {

        return ProfileResult(
            response?.body(),
            response?.isSuccessful,
            response?.body()?.exception,
            response?.errorBody()
        )
    }

    /**
     * The same mapping for any other call, with the error body parsed into baseResponse.
     */
    fun <T : BaseResponse> toApiResult(response: Response<T>?): ApiResult<T> {

        return ApiResult(
            response?.body(),
            response?.isSuccessful,
            response?.body()?.exception,
            response?.errorBody()?.string()?.let { AppHelper.parseBaseResponse(it) }
        )
    }
}
