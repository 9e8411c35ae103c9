/*
 * Drives a RecyclerView that shows either the items or one full-screen state row, chosen by
 * adapterState. In ITEMS the rows are the items plus, while hasMore is set, a footer at index
 * items.size with view type 42; any other state yields one row typed by the state's code.
 * Scrolling and footer taps call checkLoadMore, which fires the listener and then waits for
 * setLoading(false) before firing again.
 */
package com.ixritec.common.gui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ColorUtils.ResourceHelper
import appconfig.AppConfigHolder
import app.ui.setTintColor
import gift.freecards.apex.R
import payouts.ui.ProgressViewHolder
import kotlin.math.abs

/**
 * Base RecyclerView.Adapter supporting stateful screens (ITEMS/EMPTY/PROGRESS/ERROR)
 * and automatic "load more" pagination support.
 *
 * - Handles appending data, pagination footer, and screen states.
 * - Subclasses should implement data-item rendering (view holders and binding).
 * - State views are inflated from layout resources.
 */
abstract class StatefulListAdapter<M, VH: RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each code doubles as the view type of the single state row, distinct from the footer type
     * 42.
     */
    enum class AdapterState(val code: Int) {PROGRESS(43), CONNECTION_FAILED(40), EMPTY_VIEW(41), ITEMS(0);} // Adapter screen state

    companion object

    // Pagination state
    @JvmField var items: ArrayList<M> = ArrayList()
    private var hasMore = false
    /**
     * Picks whether the footer shows its refreshing or its progress look.
     */
    private var isRefreshing = false
    private var recyclerView: RecyclerView? = null
    private var footerEnabled = false
    private var loadMoreListener: OnLoadMoreListener? = null
    /**
     * Set by checkLoadMore before calling the listener and cleared only through setLoading, so one
     * load is requested at a time.
     */
    private var isLoading = false
    private var adapterState = AdapterState.ITEMS

    // Visibility applied to the footer progress view
    private var progressVisibility = View.VISIBLE

    /**
     * Creates a view holder for special adapter states (empty/progress/error).
     */
    private fun createStateViewHolder(parent: ViewGroup, adapterState: AdapterState): RecyclerView.ViewHolder {
        val view = when(adapterState) {
            AdapterState.PROGRESS -> LayoutInflater.from(parent.context).inflate(R.layout.progress_view_layout, parent, false)
            AdapterState.EMPTY_VIEW -> LayoutInflater.from(parent.context).inflate(R.layout.empty_layout, parent, false)
            AdapterState.CONNECTION_FAILED -> LayoutInflater.from(parent.context).inflate(R.layout.connection_failed_layout, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.connection_failed_layout, parent, false)
        }
        return StateViewHolder(view)
    }

    /**
     * Returned types should avoid 40 to 43, which getItemViewType uses for state and footer rows.
     */
    protected abstract fun getDataViewType(position: Int): Int;

    /**
     * Implement to create view holders for normal data items.
     * @param parent RecyclerView parent.
     * @param viewType The item view type.
     */
    protected abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): VH;
    /**
     * Swaps the list reference without notifying, so the caller has to trigger a redraw.
     */
    fun setItems(items: ArrayList<M>) {
        this.items = items
    }
    /**
     * Appends at the end; a present footer moves down one index.
     */
    fun addItem(item: M) {
        val size: Int = items.size
        items.add(size, item)
        notifyItemInserted(size)
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Keeps the RecyclerView and checks for more data on vertical scrolling.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for checkLoadMore, which dereferences it with !!, so that check needs the adapter
        // attached.
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any vertical movement, up or down, triggers a check; horizontal-only scrolls do
                // not.
                if (abs(dy) > 0) {
                    checkLoadMore()
                }
            }
        })
    }
    override fun getItemCount(): Int {
        // With 5 items and hasMore the count is 6 in ITEMS but 1 in any other state.
        if (adapterState != AdapterState.ITEMS) {
            return 1
        }
        return items.size + if (hasMore) 1 else 0
    }
    fun setHasMore(hasMore: Boolean) {
        // Notifies only on a real change; the footer's index is items.size, where it is inserted
        // or removed.
        val hasChanged: Boolean = this.hasMore != hasMore
        this.hasMore = hasMore
        if (!hasChanged) {
            return
        }
        if (!hasMore) {
            notifyItemRemoved(items.size)
        } else {
            notifyItemInserted(items.size)
        }
    }
    fun getAdapterState(): AdapterState {
        return adapterState
    }

    fun appendItems(newData: List<M>) {
        // e.g. 10 existing and 5 new items notify a range starting at 10 with count 5, pushing any
        // footer to 15.
        val oldItemsCount: Int = items.size
        items.addAll(newData)
        notifyItemRangeInserted(oldItemsCount, newData.size)
    }
    override fun getItemViewType(position: Int): Int {
        if (adapterState != AdapterState.ITEMS) {
            return adapterState.code
        }
        // 42 is the view type of the pagination footer
        if (position == items.size && !footerEnabled) {
            return 42
        }
        return getDataViewType(position)
    }

    /**
     * Clears the refresh flag and updates the footer.
     */
    fun finishRefresh() {
        isRefreshing = false
        // The footer exists only while hasMore, so only then is its row at items.size redrawn;
        // startRefresh does the same.
        if (hasMore) {
            notifyItemChanged(items.size)
        }
    }
    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
    fun getItems(): ArrayList<M> {
        return items
    }
    fun getItem(position: Int): M {
        return items.get(position)
    }
    fun checkLoadMore() {
        val layoutManager: RecyclerView.LayoutManager? = this.recyclerView!!.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
            // Fires once the last visible row is within the final two, e.g. 10 items plus footer
            // give 11 rows and index 9 triggers it.
            if (lastVisibleItem >= getItemCount() - 2 && hasMore && !isLoading) {
                loadMoreListener?.let {
                    // Set before the callback so later scroll events skip until setLoading(false).
                    isLoading = true
                    it.onLoadMore()
                }
            }
        }
    }

    /**
     * Binds the view holders for data and state items. Can be overridden for advanced behavior.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (adapterState != AdapterState.ITEMS) {
            if (holder is StateViewHolder) {
                val infoTextView = holder.itemView.findViewById<TextView?>(R.id.info_tv) ?: return
                val infoImageView: ImageView = holder.itemView.findViewById<ImageView>(R.id.info_iv)

                // Black on the white app, white otherwise, for both the image tint and the text.
                val colorId = if (AppConfigHolder.IS_WHITE_APP) {
                    R.color.black
                } else {
                    R.color.white
                }
                infoImageView.setTintColor(colorId)
                infoTextView.setTextColor(ResourceHelper.getColor(colorId))
            }
            return
        }
        // The footer's look follows isRefreshing, toggled by startRefresh and finishRefresh.
        if (getItemViewType(position) == 42) {
            if (!isRefreshing) {
                (holder as ProgressViewHolder).showProgress()
            } else {
                (holder as ProgressViewHolder).showRefreshing()
            }
        } else {
            // Rows other than the footer come from createDataViewHolder, which returns VH.
            @Suppress("UNCHECKED_CAST")
            bindDataViewHolder(holder as VH, position)
        }
    }

    /**
     * Implement to bind item data for custom view holders.
     */
    protected abstract fun bindDataViewHolder(viewHolder: VH, position: Int)
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }
    fun getDataCount(): Int {
        return items.size
    }
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
    fun setAdapterState(adapterState: AdapterState) {
        this.adapterState = adapterState
        // A state switch changes the row count and every view type, so the whole set is
        // invalidated.
        notifyDataSetChanged()
    }
    fun startRefresh() {
        isRefreshing = true
        if (hasMore) {
            notifyItemChanged(items.size)
        }
    }

    /**
     * Creates state, footer or data view holders; a click on the footer clears the refresh flag and checks for more data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder follows adapterState rather than viewType, matching getItemViewType returning
        // the state code.
        if (adapterState != AdapterState.ITEMS) {
            return createStateViewHolder(parent, adapterState)
        } else if (viewType == 42) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.progressbar_item, parent, false)
            view.visibility = progressVisibility
            val viewHolder = ProgressViewHolder(view)
            // A tap leaves the refreshing look and asks for more data, which runs only while no
            // load is flagged.
            viewHolder.getActionView().setOnClickListener {
                finishRefresh()
                checkLoadMore()
            }
            return viewHolder
        } else {
            return createDataViewHolder(parent, viewType)
        }
    }
}
