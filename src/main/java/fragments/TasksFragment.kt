package fragments

import StatusModel.AppPreferences
import addata.InMemoryAdDao
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaigns.list.AdOffersAdapter
import app.resources.ResourceHelper
import app.ui.binding2.RecyclerBinding
import json.ConfigJsonSerializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.AppConfig
import res.R
import utils.EndlessScrollListener

/** The tasks tab: the loaded ads, a page at a time as the list scrolls. */
class TasksFragment : Fragment() {

    private lateinit var binding: RecyclerBinding
    private lateinit var adapter: AdOffersAdapter
    private var page = 0
    private var lastPage = false
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.monlix_tasks_fragment, container, false)
        val prefs = AppPreferences.getPreferences(requireContext(), "MONLIX_SHARED_PREFERENCES")
        adapter = AdOffersAdapter(
            ConfigJsonSerializer().deserialize(prefs.getString("MONLIX_APP_GLOBAL_CONFIG", ""), AppConfig::class.java)
        )
        binding.list.adapter = adapter
        // The fields outlive the view, so a recreated view starts again from the first page.
        page = 0
        lastPage = false
        binding.list.addOnScrollListener(object :
            EndlessScrollListener(binding.list.layoutManager as LinearLayoutManager) {
            override fun isLastPage() = lastPage
            override fun isLoading() = loading
            override fun loadMoreItems() = loadPage()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadPage()
    }

    private fun loadPage() {
        // Set before the launch, so the scroll listener asks for no other page while this one
        // loads.
        loading = true
        // Runs in the view's lifecycle scope, so destroying the view cancels the load.
        viewLifecycleOwner.lifecycleScope.launch {
            val ads = ResourceHelper.getAdsRepository().getAds(page).first().filterNotNull()
            adapter.addAds(ads)
            // Counted after nulls are dropped. A page shorter than the DAO's page size marks the
            // end, and a full last page takes one more, empty load to notice.
            lastPage = ads.size < InMemoryAdDao.PAGE_SIZE
            page++
            loading = false
        }
    }
}
