package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import app.dialog.showResponseError
import app.profile.ProfileResult

object ProfileResultHandler {
    /**
     * A profile result that failed, or that carries the server's error, is shown as an error on
     * the fragment's screen while the fragment is attached.
     */
    fun handle(activity: Activity, fragment: Fragment, result: ProfileResult) {
        val data = result.data
        // Stops when detached, or when success is true and data holds no exception; a null data
        // holds none.
        if (!fragment.isAdded || result.success == true && data?.hasException() != true) return
        activity.showResponseError(data, result.baseResponse)
    }
}
