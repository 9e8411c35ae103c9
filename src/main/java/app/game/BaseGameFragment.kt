/*
 * Base for game screens that sends mission and exit requests to the hosting GameActivity and shows
 * or hides that activity's loading dialog for ad threshold requests.
 */
package app.game

import ColorUtils.ResourceHelper
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import appconfig.AppConfigHolder as AppSettings
import com.ixritec.common.gui.activities.GameActivity
import com.ixritec.common.gui.base.BaseBindingFragment2
import com.ixritec.common.network.models.games.GamesMissionDto
import gift.freecards.apex.R

abstract class BaseGameFragment<VB : ViewBinding>(
    @LayoutRes layoutId: Int,
    name: String = ResourceHelper.getString(R.string.offerwalls_ruby_tasks)
) : BaseBindingFragment2<VB>(layoutId, name) {
    protected fun showMission(game: GamesMissionDto) {
        getGameActivity()?.openGamePlayer(game)
    }

    protected fun finishGameActivity() {
        getGameActivity()?.openGameTop()
    }

    /**
     * With useRequireActivity set, requireActivity() throws if the fragment is detached; otherwise
     * activity may be null. In both cases a host that is not a GameActivity gives null, so callers
     * use safe calls.
     */
    fun getGameActivity(): GameActivity? {
        return if (AppSettings.useRequireActivity) {
            requireActivity() as? GameActivity
        } else {
            activity as? GameActivity
        }
    }

    /**
     * The dialog call waits until the lifecycle is at least RESUMED, so a request made while
     * paused runs on resume.
     */
    override fun showAdThresholdDialog() {
        lifecycleScope.launchWhenResumed { (requireActivity() as? GameActivity)?.showLoadingDialog() }
    }

    override fun dismissAdThresholdDialog() {
        lifecycleScope.launchWhenResumed { (requireActivity() as? GameActivity)?.dismissLoadingDialog() }
    }
}
