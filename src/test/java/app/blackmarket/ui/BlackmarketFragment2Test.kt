package app.blackmarket.ui

import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.view.children
import com.ixritec.common.gui.util.views.BlackmarketTop
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import com.ixritec.common.network.models.blackmarket.BlackmarketTryResult
import gift.freecards.apex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlackmarketFragment2Test {
    @After
    fun leave() = closeScreens()

    @Test
    fun theTopListShowsItsItemsAPageAtATime() {
        val top = screen().show(BlackmarketFragment2.newInstance(List(1) { winner() }, true)).find<BlackmarketTop>(R.id.blackmarket_lucky)
        assertEquals(1, top.rows())
        assertEquals(null, top.showMore())

        top.setItems(List(12) { winner() }, true)
        assertEquals(5, top.rows())
        top.showMore()!!.performClick()
        assertEquals(10, top.rows())
        top.showMore()!!.performClick()
        assertEquals(12, top.rows())
        assertEquals(null, top.showMore())
    }

    private fun BlackmarketTop.rows() = children.count { it is RelativeLayout }

    private fun winner() = BlackmarketTopItemDto(null, 5.0, 5.0, 1.0, BlackmarketTryResult.WON, 0)

    private fun BlackmarketTop.showMore() = children.filterIsInstance<Button>().firstOrNull()
}
