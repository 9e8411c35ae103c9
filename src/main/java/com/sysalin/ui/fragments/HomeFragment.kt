/*
 * Shows a themed tab bar over a pager whose pages and tab titles follow an int array of ids passed
 * in the fragment arguments. onCreate reads the ids, onCreateView inflates the binding, restores
 * an AppConfig from JSON in shared preferences and styles the tab bar, then onViewCreated builds
 * titles, the adapter and the tab mediator. themeSelection, sortedFragmentIds, binding and
 * tabTitles are shared between these steps. loadThemeSelection must run before applyTheme and
 * setupPager, which read themeSelection with !!, and buildTabTitles must run before the mediator,
 * whose callback reads tabTitles.
 */
package com.sysalin.ui.fragments

import model.AppConfig
import StatusModel.AppPreferences
import StatusModel.AppPreferences.loadValue
import StatusModel.AppRegistry
import StatusModel.DimensionConverter
import StatusModel.LayoutProvider
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.campaigns.list.OfferPagerAdapter
import drawable.DrawableLoader
import json.ConfigJsonSerializer
import res.DimenIds
import app.resources.ResIds.DrawableIds
import res.LayoutIds
import app.ui.binding2.PagerTabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysalin.ui.activities.MainActivity

class HomeFragment : Fragment() {

    /**
     * Filled from the "SORTED_FRAGMENTS" argument in onCreate, and null when that argument is
     * missing, in which case onViewCreated never builds the pager.
     */
    private var sortedFragmentIds: IntArray? = null

    private lateinit var prefs: SharedPreferences
    /**
     * Stays null when no config JSON is stored, and applyTheme and setupPager need it non-null.
     */
    private var themeSelection: AppConfig? = null
    private lateinit var binding: PagerTabsBinding

    /**
     * Holds one title per id, read by position in configureTab.
     */
    private var tabTitles = ArrayList<String>()

    private fun buildTabTitles() {
        // A fresh list is made each time, so a repeated call does not append a second copy of the
        // titles.
        tabTitles = ArrayList()
        sortedFragmentIds?.let {
            // The entries of sortedFragmentIds are indexes into AppRegistry.getTitles(). An id
            // whose title is null adds an empty tab title, so tabTitles stays as long as the id
            // list.
            if (it.isNotEmpty()) {
                for (i in it) {
                    val title = AppRegistry.getTitles()[i]
                    tabTitles.add(title ?: "")
                }
            }
        }
    }

    // Aligns and decorates the first three tabs individually (left, center, right).
    private fun styleTabs() {
        // The code treats the TabLayout's first child as the row of tab views and each of its
        // children as one tab, then styles the TabView that owns that tab's text view.
        val tabGroup = (binding.tabs.getChildAt(0) as ViewGroup)
        for (i in 0..tabGroup.childCount) {
            (tabGroup.getChildAt(i) as ViewGroup?)?.also {
                for (j in 0..it.childCount) {
                    val textView = it.getChildAt(j)
                    if (textView is AppCompatTextView) {
                        val tabView: TabLayout.TabView = (textView.parent as TabLayout.TabView)
                        // Padding is cleared so the position-specific background reaches the tab's
                        // edges.
                        tabView.setPadding(0, 0, 0, 0)
                        // Tabs at positions above 2 keep their default gravity and background.
                        when (i) {
                            0 -> {
                                tabView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                tabView.background = ContextCompat.getDrawable(
                                    textView.context,
                                    DrawableIds.tabBackgroundStart
                                )
                            }

                            1 -> {
                                tabView.gravity = Gravity.CENTER
                                tabView.background = ContextCompat.getDrawable(
                                    textView.context,
                                    DrawableIds.tabBackgroundCenter
                                )
                            }

                            2 -> {
                                tabView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                tabView.background = ContextCompat.getDrawable(
                                    textView.context,
                                    DrawableIds.tabBackgroundEnd
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupPager() {
        val adapter = OfferPagerAdapter(requireActivity() as MainActivity)
        val registry = AppRegistry.themes
        // The theme is found by the stored theme name, and the value must be a LayoutProvider or
        // the cast fails.
        val theme = registry[themeSelection!!.themeName] as LayoutProvider

        buildTabTitles()
        // The adapter orders its pages by the same id array as the titles, so position i shows the
        // page whose title is tabTitles[i].
        adapter.setFragmentOrder(sortedFragmentIds!!)

        // With exactly one page the tab bar is hidden but, being INVISIBLE rather than GONE, still
        // takes space, and its height is set to the tabHeight dimension.
        when(sortedFragmentIds?.size) {
            1 -> {
                binding.tabs.visibility = View.INVISIBLE
                val params= binding.tabs.layoutParams
                params.height = context?.resources?.getDimensionPixelSize(DimenIds.tabHeight)!!
            }
        }

        // The adapter must be set before attach, because TabLayoutMediator needs the pager to have
        // an adapter when it attaches.
        binding.pager.adapter = adapter

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            configureTab(
                this,
                theme,
                tab,
                position
            )
        }.attach()

        // The first color is used for unselected tabs and the second for the selected tab.
        binding.tabs.setTabTextColors(
            ContextCompat.getColor(
                requireContext(),
                theme.style.textColorRes
            ),
            ContextCompat.getColor(requireContext(), theme.style.selectedTextColorRes)
        )

        // Theme "7" gets per-position tab alignment and backgrounds.
        if (themeSelection!!.themeName == "7") {
            styleTabs()
        }
    }

    private fun applyTheme() {
        val registry = AppRegistry.themes
        val theme = registry[themeSelection!!.themeName] as LayoutProvider
        binding.tabs.background =
            ContextCompat.getDrawable(requireContext(), theme.style.backgroundRes)
        // The optional heightRes dimension is converted to pixels, and it is applied as the top
        // margin only after any hasMargins margins.
        val marginResBase = theme.style.heightRes
        val margin: Int? = marginResBase?.let { context?.resources?.getDimensionPixelSize(it) }
        // The same horizontal value goes to left and right, and the same vertical value goes to
        // top and bottom.
        if (theme.style.hasMargins) {
            val marginHorizontalPx =
                context?.resources?.getDimensionPixelSize(DimenIds.tabMarginHorizontal)
            val marginVerticalPx =
                context?.resources?.getDimensionPixelSize(DimenIds.tabMarginVertical)

            DimensionConverter.setMargins(
                binding.tabs,
                marginHorizontalPx,
                marginVerticalPx,
                marginHorizontalPx,
                marginVerticalPx
            )
        }
        // The later call passes only the top value, with null for the other sides.
        margin?.let {
            DimensionConverter.setMargins(binding.tabs, null, it, null, null)
        }
    }

    private fun configureTab(
        fragment: HomeFragment,
        theme: LayoutProvider,
        tab: TabLayout.Tab,
        i: Int
    ) {
        // The tab at position i gets tabTitles[i]. A null title is kept as an empty string in
        // buildTabTitles, so every title stays on its own tab.
        tab.text = fragment.tabTitles[i]
        // Each tab gets its own background drawable from the theme, set again whenever the
        // mediator rebuilds the tabs.
        tab.view.background = DrawableLoader.getDrawable(
            tab.view.context,
            theme.style.drawableRes
        )
        // Only AppCompatTextView children get the theme font; icons and other views are left as
        // they are.
        for (child in tab.view.children) {
            if (child is AppCompatTextView) {
                child.typeface = ResourcesCompat.getFont(
                    fragment.requireContext(),
                    theme.style.fontRes
                )
            }
        }
    }

    fun loadThemeSelection() {
        // The preferences file name and the config key are fixed strings, so any code that writes
        // the config must use the same ones.
        prefs = AppPreferences.getPreferences(requireContext(), "MONLIX_SHARED_PREFERENCES")
        var restored = prefs.loadValue("MONLIX_APP_GLOBAL_CONFIG", "")
        // Identity check against the default returned when nothing is stored.
        if (restored !== "") {
            val serializer = ConfigJsonSerializer()
            restored = prefs.loadValue("MONLIX_APP_GLOBAL_CONFIG", "")
            // The stored JSON is turned into an AppConfig, whose themeName picks the theme in
            // applyTheme and setupPager.
            themeSelection = serializer.deserialize(restored, AppConfig::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the id array is read here; the view and the theme are handled in onCreateView and
        // later.
        sortedFragmentIds = arguments?.getIntArray("SORTED_FRAGMENTS")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, with the container passed so the root gets layout params.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.homeLayout,
            container,
            false
        )
        // Loading the config first is required, since applyTheme reads themeSelection.
        loadThemeSelection()
        applyTheme()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps one page on each side of the current page alive.
        binding.pager.offscreenPageLimit = 1
        if (sortedFragmentIds != null) {
            setupPager()
        }
    }
}
