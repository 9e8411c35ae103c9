/*
 * Runs BlackmarketFragment2 in a BaseActivity under Robolectric and reads its BlackmarketTop list
 * back from its child views. Each RelativeLayout child counts as a row, and the first Button child
 * is the show-more control. One test pages through twelve entries; the other rebuilds the fragment
 * from a saved state bundle.
 */
package app.blackmarket.ui

import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.view.children
import com.ixritec.common.gui.util.views.BlackmarketTop
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import com.ixritec.common.network.models.blackmarket.BlackmarketTryResult
import gift.freecards.apex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlackmarketFragment2Test {
    private fun BlackmarketTop.rows() = children.count { it is RelativeLayout }

    private fun BlackmarketTop.showMore() = children.filterIsInstance<Button>().firstOrNull()

    /**
     * Every entry is the same WON item, so only the number of entries passed to the list matters.
     */
    private fun winner() = BlackmarketTopItemDto(null, 5.0, 5.0, 1.0, BlackmarketTryResult.WON, 0)

    @Test
    fun theTopListShowsItsItemsAPageAtATime() {
        val activity = Robolectric.buildActivity(com.ixritec.common.gui.base.BaseActivity::class.java).setup().get()
        val list = BlackmarketFragment2.newInstance(List(1) { winner() }, true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val top = list.find<BlackmarketTop>(R.id.blackmarket_lucky)
        assertEquals(1, top.rows())
        assertEquals(null, top.showMore())

        // Twelve entries show five rows at first, and each click adds up to five more (5, then 10,
        // then 12). The button is gone once all twelve are shown.
        top.setItems(List(12) { winner() }, true)
        assertEquals(5, top.rows())
        top.showMore()!!.performClick()
        assertEquals(10, top.rows())
        top.showMore()!!.performClick()
        assertEquals(12, top.rows())
        assertEquals(null, top.showMore())
    }

    @Test
    fun aTopListThatTheSystemRestoresAfterTheProcessEndedShowsItsItems() {
        val shown = Robolectric.buildActivity(com.ixritec.common.gui.base.BaseActivity::class.java).setup()
        shown.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BlackmarketFragment2.newInstance(List(1) { winner() }, true)).commitNow()
        // saveInstanceState fills the bundle, which is then the only link between the first
        // activity and the rebuilt one.
        val state = Bundle().also { shown.saveInstanceState(it) }
        // A new process's activity, with only the saved state.
        val restored = Robolectric.buildActivity(com.ixritec.common.gui.base.BaseActivity::class.java).setup(state).get()
        // single() fails the test unless exactly one BlackmarketFragment2 was restored.
        val list = restored.supportFragmentManager.fragments.filterIsInstance<BlackmarketFragment2>().single()
        assertEquals(1, list.find<BlackmarketTop>(R.id.blackmarket_lucky).rows())
    }
}
