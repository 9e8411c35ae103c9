/*
 * Shows a fixed list of top black-market items in one of two layouts, picked by a flag.
 * newInstance packs the list and the flag into the arguments bundle, onCreate reads them back into
 * fields, and initViews then uses those fields to fill either the lucky or the unlucky view.
 * Arguments must be set before onCreate, because requireArguments throws when there are none.
 */
package app.blackmarket.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.BlackmarketTopBinding
import app.ui.makeGone
import app.ui.makeVisible
import ColorUtils.ResourceHelper as DpConverter
import com.ixritec.common.gui.base.BaseBindingFragment
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import gift.freecards.apex.R

class BlackmarketFragment2 :
    BaseBindingFragment<BlackmarketTopBinding>(
        R.layout.blackmarket_top,
        DpConverter.getString(R.string.main_menu_blackmarket_title)
    ) {

    /**
     * Read in onCreate from the arguments that newInstance stores, so a fragment that the system
     * restores has it too; initViews reads it.
     */
    private lateinit var topItems: List<BlackmarketTopItemDto>
    /**
     * True shows luckyLayout and false shows unluckyLayout; the same value is also passed to
     * setItems.
     */
    private var showTop = true

    override val bindingInflater = BlackmarketFragmentBindingInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps topItems and showTop across configuration changes; after process death they come
        // back from the arguments.
        retainInstance = true
        @Suppress("UNCHECKED_CAST")
        topItems = requireArguments().getSerializable(ARG_TOP) as List<BlackmarketTopItemDto>
        showTop = requireArguments().getBoolean(ARG_SHOW_TOP)
    }

    override fun initViews(
        binding: BlackmarketTopBinding,
        view: View,
        savedInstanceState: Bundle?
    ) = with(binding) {
        // The list comes only from the arguments, so pull-to-refresh and the progress bar are
        // turned off before the content is shown.
        swipeRefresh.isEnabled = false
        swipeRefresh.isRefreshing = false
        progressBar.makeGone()

        stateLayout.makeVisible()
        scrollView.makeVisible()

        if (showTop) {
            unluckyLayout.makeGone()
            luckyLayout.makeVisible()
            luckyView.setItems(topItems, showTop)
        } else {
            luckyLayout.makeGone()
            unluckyLayout.makeVisible()
            unluckyView.setItems(topItems, showTop)
        }
    }

    companion object {
        private const val ARG_TOP = "TOP"
        private const val ARG_SHOW_TOP = "SHOW_TOP"

        fun newInstance(
            top: List<BlackmarketTopItemDto>,
            showTop: Boolean
        ): BlackmarketFragment2 {
            // Built through the public no-argument constructor, the same one the system uses when
            // it recreates a fragment.
            val fragment = BlackmarketFragment2::class.java.getConstructor().newInstance()

            // The list is copied into an ArrayList so the bundle can store it as a Serializable,
            // which onCreate casts back. Two items with showTop false end up in unluckyView.
            fragment.arguments = bundleOf(ARG_TOP to ArrayList(top), ARG_SHOW_TOP to showTop)

            return fragment
        }
    }
}
