package fragments

import StatusModel.AppPreferences
import StatusModel.AppRegistry
import StatusModel.AppRegistry.SortFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaigns.list.CampaignListAdapter
import app.campaigns.list.OfferTabs
import app.resources.ResourceHelper
import app.ui.binding2.RecyclerListBinding
import json.ConfigJsonSerializer
import model.AppConfig
import offers.OfferItem
import res.R
import utils.EndlessScrollListener

/**
 * The offers tab: the loaded offers, 12 at a time, for the platform and in the sort order that
 * the list's header sets.
 */
class CampaignsFragment : Fragment() {

    private lateinit var adapter: CampaignListAdapter
    private var lastPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecyclerListBinding =
            DataBindingUtil.inflate(inflater, R.layout.monlix_offers_fragment, container, false)
        // The saved global config has to be present and name a known theme; the !! below throw
        // otherwise.
        val prefs = AppPreferences.getPreferences(requireContext(), "MONLIX_SHARED_PREFERENCES")
        val config = ConfigJsonSerializer()
            .deserialize(prefs.getString("MONLIX_APP_GLOBAL_CONFIG", ""), AppConfig::class.java)
        // The list starts on the first platform tab; reversedTabIds maps it back to the id that
        // loadCampaigns takes.
        val platform = OfferTabs.tabIds.keys.first()
        adapter = CampaignListAdapter(
            requireActivity() as AppCompatActivity, this, platform, SortFilter.NONE,
            AppRegistry.themes[config!!.themeName]!!
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object :
            EndlessScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun isLastPage() = lastPage
            // Loading is never reported as in progress, so only lastPage stops further loads.
            override fun isLoading() = false
            override fun loadMoreItems() = adapter.loadMore()
        })
        loadCampaigns(OfferTabs.reversedTabIds[platform]!!, SortFilter.NONE, 0)
        return binding.root
    }

    /** platformId 0 keeps the Android offers only; offset 0 starts the list anew. */
    fun loadCampaigns(platformId: Int, sort: SortFilter, offset: Int) {
        // Every call filters and sorts the whole server list again, so offsets address the same
        // order while the list and the sort stay the same.
        var offers = ResourceHelper.getServerInfo().items
        if (platformId == 0) offers = offers.filter { it.platforms()?.contains("android") == true }
        offers = when (sort) {
            SortFilter.HIGHEST_PAYOUT -> offers.sortedByDescending { payout(it) }
            SortFilter.LOWEST_PAYOUT -> offers.sortedBy { payout(it) }
            SortFilter.NONE -> offers
        }
        // With 30 offers, offset 12 gives items 12 to 23, and lastPage becomes true at offset 24
        // (24 + 12 >= 30). An empty list is the last page at once.
        val page = ArrayList(offers.drop(offset).take(PAGE_SIZE))
        lastPage = offset + PAGE_SIZE >= offers.size
        if (offset == 0) adapter.setCampaigns(page) else adapter.appendCampaigns(page)
    }

    /**
     * The boosted payout wins over the plain one. A missing or non-numeric payout counts as 0, so
     * it sorts lowest.
     */
    private fun payout(offer: OfferItem): Double =
        (offer.boostedPayout() ?: offer.payout())?.toDoubleOrNull() ?: 0.0

    private companion object {
        const val PAGE_SIZE = 12
    }
}
