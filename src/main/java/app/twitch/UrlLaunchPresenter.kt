/*
 * Follows the shared app update state for one activity. A SessionRequiredState opens its URL
 * through a CustomTabLauncher, and a ReadyState is passed to ReadyStateHandler and then replaced
 * by IdleState. Call attach first, resume when the screen returns, detach to stop observing and
 * dismiss the launcher, then reset to drop references.
 */
package app.twitch

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.blackmarket.ui.CustomTabLauncher
import app.update.session.AppUpdateState
import app.update.session.AppUpdateStateHolder
import app.update.session.IdleState
import app.update.session.ReadyState
import app.update.session.SessionRequiredState
import com.ixritec.common.gui.IxriTecApplication
import updater.ReadyStateHandler

class UrlLaunchPresenter {
    private val observer = Observer<AppUpdateState> { onStateChanged(state = it) }

    private var activity: AppCompatActivity? = null
    private var state: AppUpdateState? = null
    private var dismissListener: (() -> Unit)? = null
    private var launcher: CustomTabLauncher? = null

    fun attach(activity: AppCompatActivity, dismissListener: () -> Unit) {
        this.activity = activity
        this.dismissListener = dismissListener
        AppUpdateStateHolder.state.observe(activity, observer)
    }

    fun detach() {
        activity?.let {
            // removeObservers drops every observer tied to this activity, not only this
            // presenter's.
            AppUpdateStateHolder.state.removeObservers(it)
        }
        launcher?.dismiss()
    }

    fun reset() {
        activity = null
        dismissListener = null
        launcher = null
    }

    fun resume() {
        val state = this.state

        // Relaunches only if a launcher exists and is closed; with no launcher the expression is
        // false.
        if (state is SessionRequiredState && launcher?.isShowing()?.not() ?: false) {
            launchUrl(state = state)
        }

        activity?.let { AppUpdateStateHolder.state.observe(it, observer) }
    }

    private fun onStateChanged(state: AppUpdateState) {
        this.state = state

        when (state) {
            is SessionRequiredState -> launchUrl(state = state)
            is ReadyState -> {
                activity?.let { ReadyStateHandler.onReady(it) }

                // Resetting to IdleState keeps the ready handling from running again when the
                // LiveData re-delivers its last value to a new observer.
                AppUpdateStateHolder.setState(IdleState)
            }
            else -> {}
        }
    }

    fun launchUrl(state: SessionRequiredState) {
        val canLaunch = launcher?.isShowing() != true

        activity?.takeIf { canLaunch }?.let {
            val appUrl = state.uri

            // The intent stays null when there is no URI or no installed activity can open it; the
            // launcher is still created.
            val intent = appUrl?.let { url ->
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).takeIf { viewIntent ->
                    viewIntent.resolveActivity(IxriTecApplication.instance.packageManager) != null
                }
            }

            launcher = CustomTabLauncher(activity = it, intent = intent, dismissListener = dismissListener).show()
        }
    }
}
