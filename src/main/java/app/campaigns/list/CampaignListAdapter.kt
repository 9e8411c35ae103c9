/*
 * Feeds a RecyclerView with one header row at position 0 followed by one row per offer, so every
 * offer is read at adapter position minus one. The header row holds a platform spinner, a sort
 * button that opens a bottom sheet, and a search card. A change of platform or sort order resets
 * pageOffset to 0 and calls loadCampaigns on the fragment with the current platform, sort filter
 * and offset, while loadMore raises the offset by one page. setCampaigns replaces the shown list
 * and appendCampaigns adds a page to the end of it. The ignoreSelection and initialLoad flags are
 * shared between binding and the spinner listener so that selections made in code do not start a
 * reload.
 */
package app.campaigns.list

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.resources.ResIds.AttrIds
import app.resources.ResIds.ColorIds
import app.resources.ResIds.LayoutIds

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysalin.ui.activities.OfferDetailsActivity
import com.sysalin.ui.activities.SearchOffersActivity
import com.sysalin.ui.components.squareprogressbar.SquareProgressView

import StatusModel.AppRegistry
import StatusModel.AppRegistry.CampaignHelpers
import StatusModel.AppRegistry.SortFilter
import StatusModel.DimensionConverter
import StatusModel.LayoutProvider

import fragments.CampaignsFragment

import offers.OfferItem

import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class CampaignListAdapter(
    private val activity: AppCompatActivity,
    private val fragmentInstance: CampaignsFragment,
    defaultPlatform: String,
    defaultSortFilter: SortFilter,
    private val theme: LayoutProvider
) : RecyclerView.Adapter<CampaignListAdapter.CampaignViewHolder>() {
    /**
     * Current sort order; it is sent with every reload and used to preselect a radio button in the
     * sort sheet.
     */
    private var sortFilter = defaultSortFilter
    /**
     * Platform name as shown in the spinner; it is turned into a tab id in reloadCampaigns and
     * back into a spinner index when the header is bound.
     */
    private var platform = defaultPlatform
    private var campaigns: ArrayList<OfferItem> = arrayListOf()
    /**
     * When true, the next spinner callback is swallowed and the flag is cleared, so only one
     * callback is skipped each time.
     */
    private var ignoreSelection = false
    /**
     * Stays true until the user's first accepted spinner selection, which lets the very first bind
     * load data.
     */
    private var initialLoad = true
    /**
     * Paging offset sent to the fragment; loadMore adds 12 to it, and changing platform or sort
     * sets it back to 0.
     */
    var pageOffset = 0

    /**
     * All view lookups are nullable because this one holder class serves three layouts, and each
     * layout contains only some of these ids.
     */
    class CampaignViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        lateinit var campaign: OfferItem
        val titleView: TextView? = v.findViewById(LayoutIds.title)
        val subtitleView: TextView? = v.findViewById(LayoutIds.subtitle)
        val amountView: TextView? = v.findViewById(LayoutIds.amount)
        val rewardView: TextView? = v.findViewById(LayoutIds.reward)
        val descriptionView: TextView? = v.findViewById(LayoutIds.description)
        val logoView: ImageView? = v.findViewById(LayoutIds.logo)
        val progressView: SquareProgressView? = v.findViewById(LayoutIds.progress)
        val progressTextView: TextView? = v.findViewById(LayoutIds.progressText)
        private val countView: TextView? = v.findViewById(LayoutIds.count)
        val filterView: TextView? = v.findViewById(LayoutIds.filter)
        val badgeView: TextView? = v.findViewById(LayoutIds.badge)
        val arrowView: TextView? = v.findViewById(LayoutIds.arrow)
        val dividerView: TextView? = v.findViewById(LayoutIds.divider)
        val sortView: LinearLayout? = v.findViewById(LayoutIds.sort)
        private val statusView: TextView? = v.findViewById(LayoutIds.status)
        private val summaryView: TextView? = v.findViewById(LayoutIds.summary)
        private val chevronView: ImageView? = v.findViewById(LayoutIds.chevron)
        private val iconView: ImageView? = v.findViewById(LayoutIds.icon)
        val cardView: CardView? = v.findViewById(LayoutIds.searchCard)
        val spinner: AppCompatSpinner? = v.findViewById(LayoutIds.spinner)

        /**
         * Styles the progress view once per holder; only the multi-step layout is expected to have
         * one, so in the other layouts these calls are skipped.
         */
        init {
            progressView?.setWidthInDp(3)
            progressView?.setColor(ContextCompat.getColor(v.context, ColorIds.progressColor))
            progressView?.setRoundedCorners(true, 8.0f)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CampaignViewHolder {
        // View types from getItemViewType: 0 is a plain offer, 2 is the header, and 1 falls to the
        // multi-step layout.
        val layoutId = when (viewType) {
            0 -> theme.offerLayouts().standard()
            2 -> theme.headerLayouts().header()
            else -> theme.offerLayouts().multiStep()
        }
        return CampaignViewHolder(parent.inflate(layoutId, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        if (holder.itemViewType == 2) {
            holder.sortView?.setOnClickListener { onSortClick(it) }
            holder.cardView?.setOnClickListener { onSearchClick(it) }
            holder.spinner?.adapter =
                ArrayAdapter(activity, theme.headerLayouts().spinnerItem(), CampaignHelpers.platformNames())

            // The programmatic selection below must not trigger a reload, except on the first bind
            this.ignoreSelection = !initialLoad
            // Example: after a user pick, initialLoad is false, so the next rebind sets
            // ignoreSelection to true, the setSelection below fires this callback once, the flag
            // is cleared, and no reload happens.
            holder.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>, view: View, i: Int, id: Long
                ) {
                    if (ignoreSelection) {
                        ignoreSelection = false
                        return
                    }
                    initialLoad = false
                    // The item text must be a key in OfferTabs.reversedTabIds, because
                    // reloadCampaigns looks it up with a non-null assertion.
                    platform = adapterView.getItemAtPosition(i).toString()
                    pageOffset = 0
                    reloadCampaigns()
                }
                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // When platform has no entry in tabIds, no selection is made and the spinner keeps its
            // default item.
            OfferTabs.tabIds[platform]?.toInt()?.let { holder.spinner?.setSelection(it) }
            return
        }

        holder.titleView?.let {
            val a = campaigns[position - 1].title() ?: return@let
            DimensionConverter.setText(a, it)
        }

        holder.subtitleView?.let {
            val a2 = campaigns[position - 1].subtitle() ?: return@let
            DimensionConverter.setText(a2, it)
        }

        // With a boosted payout, rewardView shows the base payout and amountView the boosted one;
        // for example, payout 50 and boost 75 show "+50" and "+75", while without a boost only
        // amountView shows "+50".
        holder.rewardView?.visibility = if (campaigns[position - 1].boostedPayout() != null) View.VISIBLE else View.GONE

        if (campaigns[position - 1].boostedPayout() != null) {
            holder.rewardView?.text = "+" + campaigns[position - 1].payout()
            holder.amountView?.text = "+" + campaigns[position - 1].boostedPayout()
        } else {
            holder.amountView?.text = "+" + campaigns[position - 1].payout()
        }

        holder.descriptionView?.text = campaigns[position - 1].description()

        // Stored so that the click handler can open the offer bound to this row.
        holder.campaign = campaigns[position - 1]

        // Loads the logo at 100x100 with a 300 ms cross-fade and the theme placeholder while
        // loading.
        holder.logoView?.let { iv ->
            Glide.with(holder.itemView.context)
                .load(campaigns[position - 1].imageUrl())
                .apply(RequestOptions().override(100, 100))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(ContextCompat.getDrawable(holder.itemView.context, theme.placeholderImage))
                .into(iv)
        }

        // A multi-step row shows zero of its step count, such as "0/4" for four steps, with the
        // progress bar set to a fixed 5.0.
        if (holder.itemViewType == 1) {
            holder.progressTextView?.text = "0/" + campaigns[position - 1].steps()?.size
            holder.progressView?.setProgress(5.0)
        }

        holder.dividerView?.visibility = if (campaigns[position - 1].hideDivider() == true) View.GONE else View.VISIBLE
        // The filter label appears only when the offer's platforms contain "android".
        holder.filterView?.visibility =
            if (campaigns[position - 1].platforms()?.contains("android") == true) View.VISIBLE else View.GONE
        // The badge and the arrow are exclusive: multi-step offers show the badge, and all others
        // show the arrow.
        holder.badgeView?.visibility = if (campaigns[position - 1].isMultiStep() == true) View.VISIBLE else View.GONE
        holder.arrowView?.visibility = if (campaigns[position - 1].isMultiStep() != true) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener { onCampaignClick(holder, it) }
    }

    /**
     * The inserted range starts after the old last offer; with 12 offers and a page of 12, rows 13
     * to 24 are announced, and a null list announces nothing.
     */
    fun appendCampaigns(list: List<OfferItem>?) {
        val startPos = campaigns.size
        if (list != null) {
            campaigns.addAll(list)
        }
        // +1 skips the header row
        notifyItemRangeInserted(startPos + 1, list?.size ?: 0)
    }

    fun loadMore() {
        pageOffset += 12
        reloadCampaigns()
    }

    /**
     * The fragment receives the tab id for the current platform, so the platform must be present
     * in reversedTabIds or the assertion throws.
     */
    fun reloadCampaigns() {
        fragmentInstance.loadCampaigns(
            OfferTabs.reversedTabIds[platform]!!.toInt(),
            sortFilter,
            pageOffset
        )
    }

    private fun onCampaignClick(
        holder: CampaignViewHolder, view: View
    ) {
        openCampaignDetails(holder, holder.campaign)
    }

    /**
     * One extra row for the header, so an empty list still shows the header.
     */
    override fun getItemCount(): Int {
        return campaigns.size + 1
    }

    override fun getItemViewType(i: Int): Int {
        // Position 0 is the header; multi-step offers with steps use the progress layout
        return when {
            i == 0 -> 2
            campaigns[i - 1].isMultiStep() == true && (campaigns[i - 1].steps()?.size ?: 0) > 0 -> 1
            else -> 0
        }
    }

    private fun onSearchClick(view: View) {
        activity.startActivity(Intent(activity, SearchOffersActivity::class.java))
        activity.overridePendingTransition(
            AttrIds.enterAnimation, android.R.anim.fade_out
        )
    }

    private fun onSortClick(view: View) {
        showSortDialog()
    }

    /**
     * Builds a new bottom sheet on each tap; the radio for the current filter is checked only when
     * a filter other than NONE is set.
     */
    private fun showSortDialog() {
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(theme.sortSheetLayout())

        val rg: RadioGroup? = dialog.findViewById(LayoutIds.sortGroup)

        if (sortFilter != SortFilter.NONE && rg != null) {
            val checkedId = CampaignHelpers.sortFilterRadioIds()[sortFilter]!!
            rg.check(checkedId)
        }

        // The listener is attached after the preselecting check, so that check does not count as a
        // user choice and does not reload.
        rg?.setOnCheckedChangeListener { group, checkedId ->
            onSortSelected(dialog, group, checkedId)
        }

        dialog.findViewById<ImageView>(LayoutIds.closeButton)
            ?.setOnClickListener { onDismissClick(dialog, it) }

        dialog.show()
    }

    /**
     * The offer is passed to the details screen as a serialized string under the "singleCampaign"
     * extra.
     */
    private fun openCampaignDetails(
        holder: CampaignViewHolder, campaign: OfferItem
    ) {
        val intent = Intent(holder.itemView.context, OfferDetailsActivity::class.java)
        intent.putExtra("singleCampaign", AppRegistry.serialize(campaign))
        activity.startActivity(intent)
    }

    private fun onDismissClick(
        dialog: BottomSheetDialog, view: View
    ) {
        dialog.cancel()
    }

    /**
     * The radio id must map to a filter in radioIdSortFilters; a new order always restarts at
     * offset 0 before reloading.
     */
    private fun onSortSelected(
        dialog: BottomSheetDialog, rg: RadioGroup, checkedId: Int
    ) {
        sortFilter = CampaignHelpers.radioIdSortFilters().get(checkedId)!!
        pageOffset = 0
        reloadCampaigns()
        // Close the sheet shortly after so the selection is visible
        Executors.newSingleThreadScheduledExecutor()
            .schedule({ dismissDialog(dialog) }, 800, TimeUnit.MILLISECONDS)
    }

    private fun dismissDialog(dialog: BottomSheetDialog) {
        dialog.cancel()
    }

    /**
     * The argument must be an ArrayList at runtime for the cast to succeed; later appendCampaigns
     * calls add to that same list object, and every row is redrawn here.
     */
    fun setCampaigns(it: List<OfferItem>) {
        this.campaigns = it as ArrayList<OfferItem>
        notifyDataSetChanged()
    }
}
