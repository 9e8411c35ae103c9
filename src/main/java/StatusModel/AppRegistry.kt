package StatusModel

import android.view.Gravity
import app.campaigns.list.OfferTabs
import json.ConfigJsonSerializer
import offers.OfferItem
import res.R

/**
 * The offerwall's fixed tables: its themes by the config's theme name, its tabs, the transaction
 * status looks, and the sort and platform choices of the offer list.
 */
object AppRegistry {

    /**
     * One font serves every text of the theme.
     */
    private val font = R.font.offerwall_font

    /**
     * Only theme "7" exists, so a config naming any other theme finds no entry, and
     * LoadingViewModel's status becomes null.
     */
    val themes: Map<String, LayoutProvider> = mapOf(
        "7" to LayoutProvider(
            background = LayoutProvider.Background(
                BackgroundType.GRADIENT, R.drawable.offerwall_background_gradient, R.color.offerwall_background
            ),
            actionButton = LayoutProvider.ActionButton(
                R.drawable.offerwall_icon_profile, null, null, R.drawable.offerwall_icon_home, null
            ),
            avatarRes = R.drawable.offerwall_icon_avatar,
            headerColorRes = R.color.offerwall_accent,
            menuIconRes = R.drawable.offerwall_icon_profile,
            header = LayoutProvider.Header(
                null, font, R.color.offerwall_text, font, R.color.offerwall_accent, null, null
            ),
            style = LayoutProvider.TabStyle(
                R.color.offerwall_text_secondary, R.color.offerwall_accent, R.drawable.offerwall_panel,
                null, true, R.drawable.offerwall_tab, font
            ),
            iconRes = R.drawable.offerwall_icon_logo,
            imageRes = R.drawable.offerwall_icon_logo,
            indicatorColor = R.color.offerwall_accent,
            textStyle = LayoutProvider.TextStyle(R.color.offerwall_text),
            palette = LayoutProvider.Palette(
                R.drawable.offerwall_icon_avatar, R.drawable.offerwall_panel, Gravity.CENTER, font,
                R.dimen.offerwall_text_title, R.color.offerwall_text, true, R.color.offerwall_text_secondary, font
            ),
            subtitle = LayoutProvider.Subtitle(
                font, R.dimen.offerwall_text_subtitle, R.color.offerwall_text_secondary,
                font, R.dimen.offerwall_text_small, R.color.offerwall_text, null
            ),
            spinner = LayoutProvider.SpinnerStyle(
                R.drawable.offerwall_panel, R.drawable.offerwall_icon_avatar, android.R.layout.simple_spinner_item
            ),
            placeholderImage = R.drawable.offerwall_placeholder,
            offerStyle = LayoutProvider.OfferStyle(R.layout.offerwall_offer_item),
            itemStyle = LayoutProvider.ItemStyle(R.layout.offerwall_ad_item),
            transactionStyle = LayoutProvider.TransactionStyle(
                R.layout.offerwall_transaction_item, R.layout.offerwall_transaction_expandable_item,
                R.layout.offerwall_transaction_event, font,
                R.drawable.offerwall_arrow_expanded, R.drawable.offerwall_arrow_collapsed,
                R.drawable.offerwall_status_credited, R.drawable.offerwall_status_pending
            ),
            offerLayouts = LayoutProvider.OfferLayouts(
                R.layout.offerwall_campaign_item, R.layout.offerwall_campaign_multistep_item
            ),
            headerLayouts = LayoutProvider.HeaderLayouts(
                R.layout.offerwall_campaign_header, android.R.layout.simple_spinner_item
            ),
            sortSheetLayout = R.layout.offerwall_sort_sheet
        )
    )

    /** The config's tab names and the OfferPagerAdapter page each one stands for. */
    val fragments: Map<String, Int> = mapOf("history" to 0, "offers" to 1, "tasks" to 2)

    /**
     * These keys are the page numbers in fragments; the two maps must change together.
     */
    fun getTitles(): Map<Int, String> = mapOf(0 to "History", 1 to "Offers", 2 to "Tasks")

    /** The history's status choices; "All" lists every status. */
    val sortOptions = listOf("All", "Pending", "Credited", "Rejected")

    /**
     * Keys are lower-case status names; a status missing here has no drawable.
     */
    private val statusLooks = mapOf(
        "pending" to R.drawable.offerwall_status_pending,
        "credited" to R.drawable.offerwall_status_credited,
        "rejected" to R.drawable.offerwall_status_rejected
    )
    /**
     * Keyed by theme name like themes, then by status.
     */
    val statusBackgrounds: Map<String, Map<String, Int>> = mapOf("7" to statusLooks)
    /**
     * Every status gets the same text colour; only the background differs.
     */
    val statusTextColors: Map<String, Map<String, Int>> =
        mapOf("7" to statusLooks.mapValues { R.color.offerwall_on_accent })

    /** An offer as the "singleCampaign" extra of OfferDetailsActivity. */
    fun serialize(campaign: OfferItem): String = ConfigJsonSerializer().serialize(campaign)

    /**
     * NONE has no radio button, so radioIdSortFilters never returns it.
     */
    enum class SortFilter { NONE, HIGHEST_PAYOUT, LOWEST_PAYOUT }

    object CampaignHelpers {
        /**
         * The names are OfferTabs.tabIds' keys, in that map's iteration order.
         */
        fun platformNames(): List<String> = OfferTabs.tabIds.keys.toList()

        fun sortFilterRadioIds(): Map<SortFilter, Int> = mapOf(
            SortFilter.HIGHEST_PAYOUT to R.id.sort_highest_payout,
            SortFilter.LOWEST_PAYOUT to R.id.sort_lowest_payout
        )

        /**
         * The inverse of sortFilterRadioIds; it stays one-to-one only while each radio id is used
         * once.
         */
        fun radioIdSortFilters(): Map<Int, SortFilter> =
            sortFilterRadioIds().entries.associate { it.value to it.key }
    }
}
