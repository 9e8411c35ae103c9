/*
 * Shows a paged list of events fetched with Network2.getEvents, with a spinner that switches
 * between all events and only the INCOME and OUTCOME balance changes. A first load with a null
 * cursor fills the list, and each later page is requested through the adapter's load-more listener
 * with the cursor that the previous response returned in next. All loaded events are kept
 * unfiltered in events, and the shown rows come from them through filterEvents and the current
 * sortType. Pull-to-refresh stays off until a load succeeds, and is switched off again while a
 * reload runs or after a failure.
 */
package app.blackmarket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import http.ApiResponse
import com.ixritec.common.gui.base.BaseBindingFragment
import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.others.EventDto
import com.ixritec.common.network.models.others.EventsListResponse
import com.ixritec.common.network.models.others.KindType
import app.ui.binding.HistoryBinding
import gift.freecards.apex.R
import invite.InviteLayouts
import app.messages.DateFormats
import app.localization.UserSession
import app.localization.AppHelper.formatDecimal as formatAmountDetailed
import app.network.Network2
import ColorUtils.ResourceHelper.getColor
import ColorUtils.ResourceHelper.getDrawable
import ColorUtils.ResourceHelper.getString as localizedString
import app.ui.makeGone
import app.ui.makeInvisible
import app.ui.makeVisible
import appconfig.AppConfigHolder as AppSettings
import java.util.Date

class EventsHistoryFragment: BaseBindingFragment<HistoryBinding>(R.layout.fragment_history, localizedString(R.string.support_events_history)) {
    companion object {
        /**
         * Sets preselectBalance on the new instance; initViews reads it to pick the balance entry
         * of the spinner.
         */
        fun create(preselectBalance: Boolean = false): EventsHistoryFragment {
            return EventsHistoryFragment().also { it.preselectBalance = preselectBalance }
        }
    }

    /**
     * All rows share view type 0, since every event uses the same item_history layout.
     */
    private inner class EventsAdapter : StatefulListAdapter<EventDto, EventViewHolder>() {
        override fun getDataViewType(position: Int): Int = 0

        override fun createDataViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
            // Each freshly inflated row is passed, with the host activity, to every entry of
            // InviteLayouts.seventhItems before the holder looks up its views.
            return EventViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
                    .also { view ->
                        InviteLayouts.seventhItems
                            .forEach { it.bindView(requireActivity(), view, null) }
                    }
            )
        }

        override fun bindDataViewHolder(holder: EventViewHolder, i: Int) {
            holder.bind(getItem(i))
        }
    }

    private inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val messageView = itemView.findViewById(R.id.events_history_item_message_tv) as TextView
        private val dateView = itemView.findViewById(R.id.events_history_item_date_tv) as TextView
        private val countView = itemView.findViewById(R.id.events_history_item_count_tv) as TextView
        private val sumView = itemView.findViewById(R.id.events_history_item_sum_tv) as TextView

        private var event: EventDto? = null

        /**
         * Fills one row with the message, creation time, a repeat count and, for balance events
         * only, a signed and coloured amount. createTime goes into Date(long), so it is read as
         * epoch milliseconds.
         */
        fun bind(event: EventDto?) {
            this.event = event
            messageView.text = event!!.message
            dateView.text = DateFormats.dateFormat.format(Date(event.createTime))
            // The count is shown only from 2 upward: a count of 3 gives "(3)", while a count of 1
            // or 0 gives an empty string.
            countView.text = event.count.toInt().takeIf { it >= 2 }?.let { "($it)" } ?: ""

            // payment is divided by 100 before formatting, so 1250 is passed to
            // formatAmountDetailed as 12.5.
            val formattedSum = formatAmountDetailed(event.payment / 100.0)
            // Both branches set the visibility of sumView, because a reused holder may still carry
            // the state of the event it showed before.
            if (event.kind !in listOf(KindType.INCOME, KindType.OUTCOME)) {
                sumView.makeInvisible()
            } else {
                // The triple holds the text, colour resource and start drawable: INCOME gives "+"
                // in green with ic_up, and OUTCOME gives "-" in red with ic_down.
                val params = if (event.kind == KindType.INCOME)
                    Triple("+${formattedSum}", R.color.green, R.drawable.ic_up)
                else
                    Triple("-${formattedSum}", R.color.red, R.drawable.ic_down)

                sumView.makeVisible()

                sumView.setTextColor(getColor(params.second))
                sumView.text = params.first
                sumView.setCompoundDrawablesRelativeWithIntrinsicBounds(params.third, 0, 0, 0)
            }
        }
    }

    private val adapter = EventsAdapter()

    private var preselectBalance = false

    /**
     * Every event loaded so far, unfiltered and in arrival order; the adapter shows only the
     * filtered subset.
     */
    private var events = mutableListOf<EventDto>()

    private enum class SortType {
        ALL,
        BALANCE_CHANGE
    }

    private var sortType = SortType.ALL

    /**
     * Recomputed on each read from events and the current sortType.
     */
    private val visibleEvents: List<EventDto>
        get() = filterEvents(events)

    /**
     * Cursor taken from the last response's next; null before the first load and after the server
     * reports no further page.
     */
    private var nextCursor: Long? = null

    private lateinit var session: UserSession

    /**
     * One shared object serves as the inflater, so the getter returns the same instance every
     * time.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> HistoryBinding {
        override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): HistoryBinding {
            return HistoryBinding.inflate(inflater, viewGroup, attachToParent)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HistoryBinding
        get() = BindingInflater

    /**
     * Sets up the spinner, the list and the load-more wiring; the first load itself starts from
     * onViewCreated.
     */
    override fun initViews(binding: HistoryBinding, rootView: View, savedInstanceState: Bundle?) = with(binding) {
        session = UserSession.fromPreferences()

        // make sort spinner

        val sortVariants = arrayListOf(
            localizedString(R.string.support_events_history_sort_all),
            localizedString(R.string.support_events_history_sort_balance)
        )

        val sortAdapter = ArrayAdapter(requireContext(), R.layout.events_history_spinner_dropdown_item, sortVariants)
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        eventsHistorySpinner.adapter = sortAdapter
        eventsHistorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                // Position 1 is the balance entry of sortVariants, and any other position means
                // all events. The adapter is rebuilt from the full events list, so switching back
                // restores rows the filter had hidden.
                sortType = if (pos == 1) SortType.BALANCE_CHANGE else SortType.ALL

                adapter.clearItems()
                adapter.appendItems(visibleEvents)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                sortType = SortType.ALL

                adapter.clearItems()
                adapter.appendItems(visibleEvents)
            }
        }

        if (preselectBalance) {
            // Called after the listener is installed, so this selection goes through it and sets
            // sortType.
            eventsHistorySpinner.setSelection(1)
        }


        // configure list

        eventsHistoryRv.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        eventsHistoryRv.adapter = adapter

        // make loading sequence

        adapter.setAdapterState(StatefulListAdapter.AdapterState.PROGRESS)
        // showEventsResponse later sets this again from the next cursor of the response.
        adapter.setHasMore(true)

        adapter.setLoadMoreListener(object : StatefulListAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                adapter.setLoading(true)
                // The cursor is copied into a local at the start of the background block, and the
                // response is handed to handleLoadMoreResponse through doOnUi.
                doAsync {
                    val nextCursor = nextCursor
                    val response = Network2.getEvents(nextCursor)
                    doOnUi { handleLoadMoreResponse(response) }
                }
            }
        })

        eventsHistorySrl.setOnRefreshListener(refreshListener)

        // Refresh stays off until showEventsResponse receives a successful first page.
        eventsHistorySrl.isEnabled = false
    }

    /**
     * With BALANCE_CHANGE only INCOME and OUTCOME events pass, so from [INCOME, other kind,
     * OUTCOME] two remain; with ALL the list is returned unchanged.
     */
    private fun filterEvents(src: List<EventDto>) = src.let { events ->
        if (sortType == SortType.BALANCE_CHANGE) {
            events.filter {it.kind in listOf(KindType.INCOME, KindType.OUTCOME)}
        } else {
            events
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        loadEvents()
    }

    /**
     * Reloads from the first page with a null cursor; refresh stays off until a successful
     * response turns it back on.
     */
    private fun loadEvents() {
        binding.eventsHistorySrl.isEnabled = false
        doAsyncAndThenUi({ Network2.getEvents(null )}, {ans -> showEventsResponse(ans)})
    }

    private fun showEventsResponse(ans: ApiResponse<EventsListResponse>?) = with(binding) {
        if (ans?.isSuccessful == true) {
            eventsHistorySpinner.makeVisible()
            adapter.setHasMore(true)
            eventsHistorySrl.isRefreshing = false
            eventsHistorySrl.isEnabled = true
            adapter.setAdapterState(StatefulListAdapter.AdapterState.ITEMS)

            val response = ans.body()!!
            val events = response.data!!

            // The empty view appears only when the page is empty and the adapter holds no rows; if
            // rows from an earlier load remain, the else branch replaces them with the empty page.
            if (events.isEmpty() && adapter.getDataCount() == 0) {
                eventsHistoryEmptyTv.makeVisible()
                eventsHistoryEmptyTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(if (AppSettings.IS_WHITE_APP) R.drawable.ic_empty_black else R.drawable.ic_empty), null, null, null)
                eventsHistoryRv.makeGone()
                eventsHistorySpinner.makeGone()
            } else {
                eventsHistoryEmptyTv.makeGone()
                eventsHistoryRv.makeVisible()
                eventsHistorySpinner.makeVisible()

                // clear previous if loaded
                adapter.clearItems()
                // The stored events are cleared as well, so a refresh does not keep earlier pages
                // in the unfiltered list.
                this@EventsHistoryFragment.events.clear()

                this@EventsHistoryFragment.events.addAll(response.data!!)
                adapter.appendItems(visibleEvents)

                val next = response.next

                this@EventsHistoryFragment.nextCursor = next
                // A null next ends paging; otherwise a delayed check may request the following
                // page right away.
                if (next == null)
                    adapter.setHasMore(false)
                else
                    scheduleLoadMore()
            }
        } else {
            // A null or failed response hides the spinner, stops paging and shows the adapter's
            // connection-failed state.
            eventsHistorySpinner.makeGone()
            adapter.setHasMore(false)
            eventsHistorySrl.isRefreshing = false
            eventsHistorySrl.isEnabled = false

            adapter.setAdapterState(StatefulListAdapter.AdapterState.CONNECTION_FAILED)
        }
    }

    private fun scheduleLoadMore() {
        // checkLoadMore runs 100 ms later from the list's message queue, after the current UI work
        // that appended the rows.
        binding.eventsHistoryRv.postDelayed({
            adapter.checkLoadMore()
        }, 100)
    }

    /**
     * Appends one more page. Only the new events are filtered and appended, so rows already shown
     * stay in place, while the whole page still goes into events for later sort changes.
     */
    fun handleLoadMoreResponse(ans: ApiResponse<EventsListResponse>?) {
        if (ans?.isSuccessful == true) {
            adapter.setLoading(false)
            val response = ans.body()!!
            val loadedEvents = response.data
            // A successful page that is null or empty ends paging even when next is not null.
            if (!loadedEvents.isNullOrEmpty()) {
                events.addAll(loadedEvents)
                adapter.appendItems(filterEvents(loadedEvents))

                val next = response.next

                this@EventsHistoryFragment.nextCursor = next
                if (next == null)
                    adapter.setHasMore(false)
                else
                    scheduleLoadMore()
            } else {
                adapter.setHasMore(false)
            }
        } else {
            // nextCursor is left unchanged on failure, so any retry asks for the same page again.
            adapter.setLoading(false)
            adapter.startRefresh()
        }
    }


    /**
     *  Registers the activity callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // InviteLayouts.eighthItems are added to activityCallbacks here in onCreate, before the
        // view and the first load exist.
        activityCallbacks.addAll(InviteLayouts.eighthItems)
        // The main menu opens the history with the balance changes chosen.
        if (arguments?.getString("TAG") == "BALANCE_HISTORY") preselectBalance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load starts only once the view exists, because loadEvents and its response
        // handler both use binding.
        loadEvents()
    }
}
