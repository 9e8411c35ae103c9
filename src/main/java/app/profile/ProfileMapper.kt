package app.profile

import com.ixritec.common.network.models.main.MainUserResponse
import gGbM_OZUb4l.dfEL8sbF1Xe

object ProfileMapper {

    /**
     * A null response maps to a LoginResult whose fields are all null.
     */
    fun toSignupResult(
        response: dfEL8sbF1Xe<MainUserResponse>?
    ): LoginResult {

        return LoginResult(
            response?.von(),
            response?.v(),
            response?.von()?.exception,
            response?.Wq()
        )
    }

    /**
     * Same mapping as toSignupResult, but into a ProfileResult.
     */
    fun toProfileResult(
        response: dfEL8sbF1Xe<MainUserResponse>?
    ): ProfileResult {

        return ProfileResult(
            response?.von(),
            response?.v(),
            response?.von()?.exception,
            response?.Wq()
        )
    }
}
