/*
 * Shows transactions in a RecyclerView with two kinds of row. A transaction with no events uses
 * the plain item layout; one with events uses an expandable layout with a progress ring, a
 * completed count and a tappable list of event rows. Which transactions are expanded is kept as a
 * set of ids inside the adapter, so the state outlives view recycling and is reapplied on every
 * bind. setTransactions swaps in a whole new list and reports the changed, inserted or removed
 * ranges. Status backgrounds and text colors come from AppRegistry tables keyed by the configured
 * theme name.
 */
package app.campaigns.list

import StatusModel.AppRegistry
import StatusModel.DimensionConverter
import StatusModel.LayoutProvider
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sysalin.ui.components.squareprogressbar.SquareProgressView
import model.AppConfig
import transactions.Transaction
import java.math.BigDecimal
import kotlin.math.floor

class TransactionAdapter(private var dataSource:ArrayList<Transaction>
,private val theme:LayoutProvider,private val config: AppConfig): RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>(){

    /**
     * Ids of the expanded transactions; kept in the adapter rather than in the holders because
     * holders are reused for other positions.
     */
    private val expandedIds = mutableSetOf<String>()

    /**
     * The nullable views are the ones a layout may lack, so either row layout can build this
     * holder.
     */
    class TransactionViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val titleView:TextView
        val transactionIdView:TextView
        val statusView:TextView
        val payoutView:TextView
        val progressRing: SquareProgressView?
        val iconView: ImageView
        val arrowView: TextView?
        val taskContainer:LinearLayout?
        val completedCountView:TextView?
        val detailsScroll: ScrollView?

        var transactionKey:String =""
        init {
            titleView=v.findViewById(R.id.title)
            payoutView=v.findViewById(R.id.payout)
            iconView=v.findViewById(R.id.transactionImage)
            statusView=v.findViewById(R.id.status)
            progressRing=v.findViewById(R.id.progressBar)
            arrowView=v.findViewById(R.id.arrow)
            transactionIdView=v.findViewById(R.id.transactionId)
            taskContainer=v.findViewById(R.id.eventsContainer)
            completedCountView=v.findViewById(R.id.progressText)
            detailsScroll=v.findViewById(R.id.eventsScroll)


            // The ring's stroke width, color and rounded corners are set once per holder; a bind
            // changes only the progress value.
            progressRing?.setWidthInDp(3)
            progressRing?.setColor(ContextCompat.getColor(v.context, R.color.progressColor))
            progressRing?.setRoundedCorners(true,8f)
        }


    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Returns type 0 for a transaction with no events and 1 for one with any. onCreateViewHolder
     * picks the layout from this, and onBindViewHolder builds the progress and expand logic only
     * for type 1.
     */
    override fun getItemViewType(position: Int): Int {
        val count = dataSource[position].events.size
        return if (count == 0) 0 else 1
    }

    /**
     * Rows that exist in both the old and the new list are marked changed, then the size
     * difference is reported. For example, going from 5 to 8 items marks 0 to 4 changed and
     * inserts 3 at position 5; going from 5 to 3 marks 3 changed and removes 2 from position 3;
     * equal sizes report a removal of zero items.
     */
    fun setTransactions(arrayList:ArrayList<Transaction>){
        val prev=this.dataSource.size
        this.dataSource=arrayList
        notifyItemRangeChanged(0,minOf(prev,arrayList.size))
        if(arrayList.size>prev) notifyItemRangeInserted(prev,arrayList.size-prev)
        else notifyItemRangeRemoved(arrayList.size,prev-arrayList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val v=parent.inflate(if(viewType==0) theme.transactionStyle.itemLayout else theme.transactionStyle.expandableItemLayout,false)
        return TransactionViewHolder(v)
    }

    /**
     * Shows or hides the event list and its scroll view together, and sets the arrow's end
     * drawable to the theme's expanded or collapsed icon.
     */
    private fun updateExpandIcon(holder: TransactionViewHolder, expanded:Boolean){
        holder.taskContainer?.visibility=if (expanded) View.VISIBLE else View.GONE
        holder.detailsScroll?.visibility=if (expanded) View.VISIBLE else View.GONE

        val icon: Drawable? = ContextCompat.getDrawable(
            holder.itemView.context,
            if (expanded) theme.transactionStyle.expandedIcon else theme.transactionStyle.collapsedIcon
        )
        holder.arrowView?.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        DimensionConverter.setText(dataSource[position].title,holder.titleView)

        val payout = BigDecimal(dataSource[position].payout.toString())
        holder.payoutView.setText("${payout} ${dataSource[position].currency}")

        holder.statusView.setText(dataSource[position].status.toString())

        val typeface = ResourcesCompat.getFont(holder.itemView.context, theme.transactionStyle.statusFont)
        holder.statusView.setTypeface(typeface)

        // Both status lookups need an entry for the theme name and for this status; the !! throws
        // when either resource id is missing.
        val statusBackgroundMap = AppRegistry.statusBackgrounds[config.themeName]
        val statusBackground = statusBackgroundMap?.get(dataSource[position].status)
        holder.statusView.setBackground(ContextCompat.getDrawable(holder.itemView.context, statusBackground!!))

        val statusTextColorMap = AppRegistry.statusTextColors[config.themeName]
        val statusTextColor = statusTextColorMap?.get(dataSource[position].status)

        
        holder.statusView.setTextColor(
            ContextCompat.getColor(holder.itemView.context, statusTextColor!!))
        // Records which transaction this holder currently shows.
        holder.transactionKey=dataSource[position].id
        holder.transactionIdView.setText(dataSource[position].id.toString())



        Glide.with(holder.itemView.context)
            .load(dataSource[position].imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(ContextCompat.getDrawable(holder.itemView.context,theme.placeholderImage))
            .into(holder.iconView)
        // Only rows with events reach this branch, so the event count is at least one and the
        // percentage below never divides by zero.
        if( holder.itemViewType ==1){
            var j=0


                holder.arrowView?.visibility= View.VISIBLE
                // counts the events that have gone past the "clicked" state
                if (dataSource[position].events.isNotEmpty()) {
                    // j ends up as the number of events whose status is anything other than
                    // "clicked".
                    dataSource[position].events.forEach { task->
                        if(!task.status.contentEquals("clicked")){
                            j++
                        }

                    }
                }

            holder.completedCountView?.text="$j/${dataSource[position].events.size}"
            // The percentage is rounded down. For example, 2 of 3 events past "clicked" gives
            // 66.67, so the ring is set to 66.0 and the text reads "2/3".
            val progress=j.toDouble()/dataSource[position].events.size.toDouble()*100
            holder.progressRing?.setProgress(floor(progress))

            // Reapplies the stored state, because this holder may last have shown a different
            // transaction.
            val expanded = expandedIds.contains(dataSource[position].id)
            showBreakdown(holder, dataSource[position], expanded)
            updateExpandIcon(holder, expanded)

            // Each tap flips the state for this id and updates visibility and the arrow the same
            // way updateExpandIcon does. It then records the new state and rebuilds the event
            // rows.
            holder.itemView.setOnClickListener { view->
                val newExpanded = !expandedIds.contains(dataSource[position].id)


                holder.taskContainer?.visibility=if (newExpanded) View.VISIBLE else View.GONE
                holder.detailsScroll?.visibility=if (newExpanded) View.VISIBLE else View.GONE

                val icon: Drawable? = ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (newExpanded) theme.transactionStyle.expandedIcon else theme.transactionStyle.collapsedIcon
                )
                holder.arrowView?.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)

                // keeps the enclosing list from taking over the scroll gesture
                holder.detailsScroll?.setOnTouchListener { v, event ->
                    v.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                    v.performClick()
                    // Returning false lets the scroll view handle the touch itself after its
                    // ancestors have been told not to intercept it.
                    false
                }
                if (newExpanded)
                    expandedIds.add(dataSource[position].id)
                else
                    expandedIds.remove(dataSource[position].id)

                showBreakdown(holder,dataSource[position], newExpanded)

            }



        }

    }
    /**
     * Rebuilds the event rows from scratch. Existing children are removed first, so a recycled or
     * re-tapped row never shows duplicates, and nothing is added while the row is collapsed.
     */
    private fun showBreakdown(
        holder: TransactionViewHolder,
        campaign: Transaction,
        expanded: Boolean
    ) {
        holder.taskContainer?.removeAllViews()

        if (expanded) {
            for (i in 0 until campaign.events.size) {
                val taskItem = LayoutInflater.from(holder.itemView.context)
                    .inflate(theme.transactionStyle.eventLayout, null)

                val taskIndex = taskItem.findViewById<TextView>(R.id.eventName)
                // Caps the event name at half of the row's measured width.
                taskIndex.maxWidth=(holder.itemView.measuredWidth * 0.5).toInt()
                val taskIndicator = taskItem.findViewById<ImageView>(R.id.eventIcon)
                val taskValue = taskItem.findViewById<TextView>(R.id.eventValue)

                taskIndex.text=campaign.events.get(i).name
                taskValue.text=campaign.events.get(i).value
                // The indicator shows the credited icon for events with status "credited" and the
                // pending icon for every other status.
                Glide.with(holder.itemView.context)
                    .load(if(campaign.events[i].status.contentEquals("credited")){ContextCompat.getDrawable(holder.itemView.context, theme.transactionStyle.creditedIcon)}
                    else{ ContextCompat.getDrawable(holder.itemView.context, theme.transactionStyle.pendingIcon)})
                    .into(taskIndicator)

                // The last event row hides its divider, so the list ends without a trailing line.
                if (i == campaign.events.size - 1) {
                    val devider = taskItem.findViewById<ImageView>(R.id.eventDivider)
                    devider.visibility = View.GONE
                }

                holder.taskContainer?.addView(taskItem)
            }
        }
    }
}
