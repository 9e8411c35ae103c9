/*
 * Supplies ViewPager2 pages in an order given at runtime. Each entry of the order array is a key
 * for a fragment factory, and setFragmentOrder must run before the pager asks for a count or a
 * page. For example, the order [1, 2, 0] makes page 0 a CampaignsFragment.
 */
package app.campaigns.list

import com.sysalin.ui.fragments.TransactionFragment
import fragments.CampaignsFragment
import fragments.TasksFragment

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OfferPagerAdapter(
    activity: AppCompatActivity?
) : FragmentStateAdapter(activity!!) {
    private val fragmentsByPosition = arrayMapOf<Int, () -> Fragment>(
        1 to ::CampaignsFragment,
        2 to ::TasksFragment,
        0 to ::TransactionFragment
    )
    /**
     * Stays null until setFragmentOrder is called, and getItemCount throws while it is null.
     */
    private var fragmentOrder: IntArray? = null

    override fun getItemCount(): Int = fragmentOrder!!.size

    /**
     * Each position gets a new fragment of the kind built for its key, and a key outside 0 to 2 throws.
     */
    override fun createFragment(position: Int): Fragment =
        fragmentsByPosition[fragmentOrder!![position]]!!()

    fun setFragmentOrder(defaultFragmentSort: IntArray) {
        fragmentOrder = defaultFragmentSort
    }
}
