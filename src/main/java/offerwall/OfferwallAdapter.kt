/*
 * Shows offerwall entries in a RecyclerView and passes taps on available ones to
 * navigateToOfferwall. Each bind stores the item on its ViewHolder, whose setter redraws the row,
 * and the click listener reads that stored item. submitItems diffs new data against the current
 * list so only changed rows are redrawn.
 */
package offerwall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.setAllVisibility
import app.ui.setVisibility
import app.ui.showToast

import com.ixritec.common.gui.base.StatefulListAdapter

import gift.freecards.apex.R

internal class OfferwallAdapter(
    private val navigateToOfferwall: (
        item: OfferwallDataItem,
    ) -> Unit,
) : StatefulListAdapter<OfferwallDataItem, OfferwallAdapter.ViewHolder>() {

    override fun getDataViewType(
        position: Int,
    ): Int = 0

    override fun bindDataViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Assigning the item triggers the setter's bind, so the row is drawn here.
        holder.item = getItem(position)
        // The listener reads holder.item at tap time instead of capturing it, so a recycled holder
        // acts on its latest item. Unavailable entries show a toast, and navigation is skipped
        // while OfferwallsFragment.isNavigationBlocked() returns true.
        holder.itemView.setOnClickListener {
            if (holder.item?.isOfferwallAvailable == true) {
                if (!OfferwallsFragment.isNavigationBlocked()) {
                    navigateToOfferwall(holder.item!!)
                }
            } else {
                showToast(R.string.offerwalls_loading_error_message)
            }
        }
    }

    fun submitItems(
        newItems: List<OfferwallDataItem>,
    ) {
        // The diff is computed against the list still held before setItems replaces it, then
        // dispatched afterwards so updated rows bind to the new list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, newItems))
        setItems(ArrayList(newItems))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        dataViewType: Int,
    ): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.offerwall_item, parent, false))

    internal class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        var item: OfferwallDataItem? = null
            set(item) {
                field = item

                // A null item leaves the views as they were.
                if (item != null) bind(item)
            }

        private val icon: ImageView = itemView.findViewById(R.id.offerwall_task_icon_iv)
        private val title: TextView = itemView.findViewById(R.id.offerwall_task_title_tv)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.offerwall_task_pb)

        private fun bind(item: OfferwallDataItem) {
            // When the offerwall is unavailable, the row is disabled and shows the progress bar in
            // place of the title and icon.
            itemView.isEnabled = item.isOfferwallAvailable

            listOf(title, icon)
                .setAllVisibility(item.isOfferwallAvailable)

            progressBar.setVisibility(!item.isOfferwallAvailable)

            title.text = item.name
            icon.setImageResource(item.drawableResId)
        }
    }

    private class DiffCallback(
        private val oldList: List<OfferwallDataItem>,
        private val newList: List<OfferwallDataItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows are matched by provider kind. A changed name or availability for the same kind
         * counts as an update, not a removal and insertion.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = oldList[oldItemPosition].kind == newList[newItemPosition].kind

        /**
         * Data-class equality compares all four fields.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
    }
}
