package payouts.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.makeGone
import app.ui.makeVisible
import gift.freecards.apex.R

/**
 * The load-more row at the end of a list: a progress bar while the next page loads, or a
 * "load more" action after loading stopped.
 */
class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val progress: View = view.findViewById(R.id.progress_pb)

    private val action: View = view.findViewById(R.id.progress_action_tv)

    fun showProgress() {
        progress.makeVisible()
        action.makeGone()
    }

    /**
     * Shows the load-more action and hides the bar; these two methods never leave both visible.
     */
    fun showRefreshing() {
        progress.makeGone()
        action.makeVisible()
    }

    fun getActionView(): View = action
}
