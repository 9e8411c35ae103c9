package offerwall

import adprovider.AdProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.messages.MessageTexts
import app.profile.ProfileManager
import app.ui.binding.FragmentOfferwallBinding
import app.ui.setVisibility
import com.ixritec.common.gui.base.BaseBindingFragment2
import gift.freecards.apex.R

/**
 * The offerwalls the profile enables, each opened through its provider once it has loaded. The
 * list follows the providers' load results while the screen is started.
 */
class OfferwallsFragment :
    BaseBindingFragment2<FragmentOfferwallBinding>(R.layout.fragment_offerwall, null), AdProvider.Listener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfferwallBinding =
        FragmentOfferwallBinding::inflate

    private val adapter = OfferwallAdapter(::navigateToOfferwall)

    override fun FragmentOfferwallBinding.onBindingCreated(view: View, savedInstanceState: Bundle?) {
        titleText.text = MessageTexts.offersButtonText
        hintText.text = MessageTexts.offerwallsHintButton
        recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.offerwall_item_margin)))
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { ProfileManager.refreshProfile() }
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeCallback in onStop, so a restart registers again after every stop.
        offerProvider?.addCallback(this)
        // A wall that has not loaded yet asks for its content now, as on a resume.
        offerProvider?.getAvailableProviders()?.filterNot { it.checkPermissions() }?.forEach {
            // runCatching keeps one provider's failing onResume from stopping the others or the
            // start.
            runCatching { it.onResume(requireActivity()) }
        }
        // Shows the current state at once; the load callbacks redraw the list as results come in.
        showOfferwalls()
    }

    override fun onResume() {
        super.onResume()
        // Back from an opened wall.
        navigationBlocked = false
    }

    override fun onStop() {
        offerProvider?.removeCallback(this)
        super.onStop()
    }

    private fun showOfferwalls() {
        val providers = offerProvider?.getAvailableProviders() ?: return
        binding.refreshLayout.isRefreshing = false
        // The progress bar shows only while no provider is available.
        binding.progressBar.setVisibility(providers.isEmpty())
        adapter.submitItems(providers.map {
            OfferwallDataItem(it.getConfig()!!, it.prettyName, R.drawable.ic_offerwall, it.checkPermissions())
        })
    }

    private fun navigateToOfferwall(item: OfferwallDataItem) {
        val provider = offerProvider?.getProvider(item.kind) ?: return
        // The wall opens over this screen; until it is back, another tap opens nothing.
        navigationBlocked = provider.isSupported(requireActivity())
    }

    override fun onLoaded(provider: AdProvider, success: Boolean) = showOfferwalls()

    override fun onEnabledChanged(provider: AdProvider, enabled: Boolean) = showOfferwalls()

    /**
     * Availability changes do not redraw the list; only load and enable changes do.
     */
    override fun onAvailabilityChanged(provider: AdProvider, available: Boolean) {
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and outlives a recreated
         * fragment while the process lives.
         */
        private var navigationBlocked = false

        fun isNavigationBlocked(): Boolean = navigationBlocked
    }
}
