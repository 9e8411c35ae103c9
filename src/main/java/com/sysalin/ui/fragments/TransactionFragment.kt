/*
 * Shows a paged, sortable list of transactions backed by TransactionViewModel, and styles its
 * views from a stored global config when one is present. onCreateView inflates the binding, builds
 * the view model through an inline factory using the repository read from preferences, and, if a
 * config string is stored, deserializes it and applies its theme. onViewCreated then wires the
 * RecyclerView spacing and pagination listener, the sort spinner and the LiveData observers. The
 * observers copy the view model's refreshing and has-more flags into the loading and lastPage
 * fields that PaginationListener reads, and pass each transaction list to submitList.
 */
package com.sysalin.ui.fragments

import app.campaigns.list.TransactionAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.sysalin.ui.activities.MainActivity
import model.AppConfig
import app.ui.binding2.ListLayoutBinding
import json.ConfigJsonSerializer
import transactions.Transaction
import res.R
import StatusModel.AppPreferences
import StatusModel.AppRegistry
import StatusModel.DimensionConverter
import utils.EndlessScrollListener
import StatusModel.LayoutProvider
import viewmodel.TransactionViewModel
import java.util.ArrayList
import java.util.Locale

class TransactionFragment : Fragment() {

    private lateinit var viewModel: TransactionViewModel
    /**
     * Nullable so onDestroyView can release it; the !! uses elsewhere require the view to exist,
     * between onCreateView and onDestroyView.
     */
    private var binding: ListLayoutBinding? = null

    /**
     * Set by the hasMore observer to its negation and read by PaginationListener.isLastPage, so
     * scrolling stops asking for pages once the view model reports no more.
     */
    private var lastPage = false
    /**
     * Mirrors isRefreshing, so that a scroll during a running load does not call loadMore a second
     * time.
     */
    private var loading = false

    /**
     * Stays null unless applyTheme finds a config; setupSpinner and the new-adapter branch of
     * submitList dereference it with !!.
     */
    private var theme: LayoutProvider? = null
    private var config: AppConfig? = null

    private lateinit var prefs: SharedPreferences

    /**
     * Declared inner so each scroll check reads the fragment's current lastPage and loading values
     * rather than copies taken at construction.
     */
    inner class PaginationListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {

        override fun isLastPage(): Boolean = lastPage

        override fun isLoading(): Boolean = loading

        override fun loadMoreItems() {
            // New pages come back through the transactions observer, not through this call.
            viewModel.loadMore()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The same preferences supply the repository and the stored config string; the cast
        // requires the host activity to be a MainActivity.
        prefs = AppPreferences.getPreferences(context as MainActivity, "MONLIX_SHARED_PREFERENCES")

        binding = ListLayoutBinding.inflate(inflater, container, false)
        // Ties data-binding expressions on viewModel to the view's lifecycle rather than the
        // fragment's.
        binding!!.lifecycleOwner = viewLifecycleOwner

        val repository = AppPreferences.getRepository(prefs)

        // A custom factory is needed because the view model's constructor takes the repository and
        // the Application; ViewModelProvider keyed on this fragment reuses an existing instance,
        // so the factory runs only when none is stored.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TransactionViewModel(
                    repository,
                    requireActivity().application
                ) as T
            }
        }

        viewModel = ViewModelProvider(this, factory)
            .get(TransactionViewModel::class.java)

        binding!!.viewModel = viewModel

        // Theming runs only when the stored config string differs from the empty default.
        val isThemeFromServer = (prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "") !== "")

        if (isThemeFromServer) {

            // Must come before applyTheme, which reads config and does nothing when it is null.
            loadConfig()
            applyTheme()
        }

        return binding!!.root
    }

    private fun loadConfig() {
        val serializer = ConfigJsonSerializer()
        // The deserialized value may be null, which applyTheme checks for before touching any
        // view.
        config = serializer.deserialize(prefs.getString("MONLIX_APP_GLOBAL_CONFIG", ""), AppConfig::class.java)
    }

    // Apply theme/design attributes to the list
    private fun applyTheme() {

        if (config != null) {

            // The config's theme name must be a key in AppRegistry.themes; an unknown one throws here.
            val getTheme = AppRegistry.themes[config!!.themeName]!!
            theme = getTheme
            
            binding?.let {
                Glide.with(this)
                    .load(context?.let { ctx -> ContextCompat.getDrawable(ctx, theme!!.iconRes) })
                    .into(it.thumbnail)
            }

            binding?.let {
                Glide.with(this)
                    .load(ContextCompat.getDrawable(requireContext(), theme!!.palette.primary))
                    .into(it.badgeImage)
            }

            binding!!.bottomLayout.background =
                ContextCompat.getDrawable(requireContext(), theme!!.palette.background)

            binding!!.bottomLayout.gravity = theme!!.palette.gravity

            binding!!.titleText.typeface = ResourcesCompat.getFont(
                requireContext(),
                theme!!.palette.titleFont
            )

            binding!!.titleText.textSize = DimensionConverter.resolve(resources, theme!!.palette.titleSize)

            binding!!.titleText.setTextColor(
                ContextCompat.getColor(requireContext(), theme!!.palette.titleColor)
            )

            // Uppercases the title once, as it stands at this moment, using Locale.ROOT so the
            // result does not depend on the device language.
            if (theme!!.palette.uppercase) {

                binding!!.titleText.text =
                    binding!!.titleText.text.toString().uppercase(Locale.ROOT)
            }

            binding!!.footerText.setTextColor(
                ContextCompat.getColor(requireContext(), theme!!.palette.footerColor)
            )

            binding!!.footerText.typeface = ResourcesCompat.getFont(
                requireContext(),
                theme!!.palette.footerFont
            )

            binding!!.subtitleText.typeface =
                ResourcesCompat.getFont(requireContext(), theme!!.subtitle.font)

            binding!!.subtitleText.textSize =
                DimensionConverter.resolve(resources, theme!!.subtitle.size)

            binding!!.subtitleText.setTextColor(
                ContextCompat.getColor(requireContext(), theme!!.subtitle.color)
            )

            binding!!.statusText.typeface =
                ResourcesCompat.getFont(requireContext(), theme!!.subtitle.statusFont)

            binding!!.statusText.textSize =
                DimensionConverter.resolve(resources, theme!!.subtitle.statusSize)

            binding!!.statusText.setTextColor(
                ContextCompat.getColor(requireContext(), theme!!.subtitle.statusColor)
            )

            binding!!.sortSpinner.setPopupBackgroundDrawable(
                ContextCompat.getDrawable(binding!!.sortSpinner.context, theme!!.spinner.popupBackground)
            )

            binding!!.avatarImage.let {

                Glide.with(it.context)
                    .load(ContextCompat.getDrawable(it.context, theme!!.spinner.avatar))
                    .into(it)
            }

            binding!!.countText.typeface =
                ResourcesCompat.getFont(requireContext(), theme!!.header.countFont)

            binding!!.countText.setTextColor(
                ContextCompat.getColor(requireContext(), theme!!.header.countColor)
            )

            binding!!.priceText.typeface =
                ResourcesCompat.getFont(requireContext(), theme!!.header.priceFont)

            binding!!.priceText.setTextColor(
                ContextCompat.getColor(requireContext(), theme!!.header.priceColor)
            )

            val t = theme!!

            // Header
            if (t.header.background != null) {

                binding!!.headerLayout.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), t.header.background!!)
                )
            }

            if (t.header.height != null) {

                // The cast requires headerLayout to sit inside a LinearLayout, or it throws
                // ClassCastException.
                val params =
                    binding!!.headerLayout.layoutParams as LinearLayout.LayoutParams

                // The theme holds a dimension resource id, which is converted to whole pixels
                // here.
                params.height = resources.getDimensionPixelSize(t.header.height!!)

                binding!!.headerLayout.layoutParams = params
            }

            // Subtitle top padding
            if (t.subtitle.padding != null) {

                val padding = resources.getDimensionPixelSize(t.subtitle.padding!!)

                // Sets only the top padding; left, right and bottom are set to zero, replacing any
                // padding from the layout.
                binding!!.subtitleText.setPadding(
                    0, padding, 0, 0
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it holding destroyed
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // setupSpinner reads theme with !!, so it requires that applyTheme has already set a theme
        // during onCreateView.
        setupRecyclerView()   // Set up RecyclerView
        setupSpinner()        // Set up sort spinner

        observeViewModel()    // Observe ViewModel
    }

    private fun observeViewModel() {

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView and are not delivered to a
        // released binding.
        viewModel.transactions.observe(viewLifecycleOwner) { list ->
            submitList(list)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) { b ->
            loading = b
        }

        viewModel.hasMore.observe(viewLifecycleOwner) { b ->
            lastPage = !b
        }
    }

    private fun setupRecyclerView() {

        // Set RecyclerView spacing
        context
            ?.resources
            ?.getDimensionPixelSize(R.dimen.item_spacing)
            ?.let { spacing ->
                val decorator = DimensionConverter.SpacingDecoration(spacing)
                // Each view creation inflates a new RecyclerView, so this decoration is added once
                // per list.
                binding?.itemList?.addItemDecoration(decorator)
            }

        // Set RecyclerView pagination listener
        binding?.itemList?.apply {
            // The cast requires the list's layout manager, set outside this code, to be a
            // LinearLayoutManager.
            addOnScrollListener(
                PaginationListener(layoutManager as LinearLayoutManager)
            )
        }
    }

    private fun setupSpinner() {

        // Set up spinner adapter with custom layout
        binding?.sortSpinner?.adapter = ArrayAdapter(
            requireContext(),
            theme!!.spinner.layout,
            AppRegistry.sortOptions
        )

        // Listen for sort selection changes
        binding?.sortSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The sort key passed on is the string form of the selected option.
                    val selectedSort = adapterView.getItemAtPosition(position).toString()

                    // Reload transactions with new sort order
                    viewModel.clearTransactions()
                    // Clearing first and setting the sort before reload means the reload uses the
                    // new order, and rows from the old order are not mixed in.
                    viewModel.setSort(selectedSort)
                    viewModel.reload()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }
    }

    private fun submitList(transactions: ArrayList<Transaction>) {

        // Update the existing adapter, or create one when the value is "0"
        if (!viewModel.search.value.contentEquals("0")) {

            (binding?.itemList?.adapter as TransactionAdapter).setTransactions(
                transactions
            )

        } else {
            // Replaces any previous adapter and requires both theme and config to be non-null.
            binding?.itemList?.adapter =
                TransactionAdapter(transactions, theme!!, config!!)
        }
    }
}
