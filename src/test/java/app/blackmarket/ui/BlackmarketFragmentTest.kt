package app.blackmarket.ui

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import app.messages.MessageTexts
import app.network.Network2
import com.ixritec.common.gui.util.views.BlackmarketTop
import gift.freecards.apex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.AppScreen
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class BlackmarketFragmentTest {
    private lateinit var screen: AppScreen

    @After
    fun leave() = screen.close()

    /** The black market of the user's pay system, opened as the main menu opens it. */
    private fun market(args: Bundle): BlackmarketFragment {
        val market = screen.open(R.id.nav_blackmarket, args) as BlackmarketFragment
        // Waits until the market's content view shows before using it.
        waitUntil { market.find<View>(R.id.blackmarket_sv).visibility == View.VISIBLE }
        return market
    }

    private fun BlackmarketFragment.title() = find<TextView>(R.id.blackmarket_main_title_tv_text).text.toString()

    @Test
    fun aSecretCardTryShowsItsResultAndThenTheWinnersList() {
        screen = AppScreen(R.id.nav_history)
        // Needs a pay system with secret cards on the saved profile; first throws if none has
        // them.
        val giftCard = screen.savedProfile().paySystems!!.first { it.isSecretCardEnabled }
        val args = Bundle().apply { putParcelable("PAY_SYSTEM", giftCard) }
        // Applied before the market opens, so the balance covers the card below.
        call { Network2.useBonusCode("APEX50") }!!
        val market = market(args)
        // the new user's balance (5.50) covers the whole card: a sure win
        market.find<View>(R.id.blackmarket_roll_card_btn).performClick()
        // Confirms the try in the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The win title with its ** markers removed, as the screen shows it.
        val won = MessageTexts.getBlackmarketWinTitle(giftCard.title, giftCard.minPaymentSumInCurrency!!.toInt()).replace("**", "")
        waitUntil { market.title() == won }

        // back on the black market with 0.50 left, less than a whole coin: too few coins, and the lists
        val again = market(args)
        assertEquals(MessageTexts.blackmarketInsufficientTitle.replace("**", ""), again.title())
        again.find<View>(R.id.blackmarket_lucky_tv_label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The winners list replaces the market as the content fragment.
        val list = screen.activity.get().supportFragmentManager.findFragmentById(android.R.id.content) as BlackmarketFragment2
        val top = list.find<BlackmarketTop>(R.id.blackmarket_lucky)
        // The expected count comes from the server's own winners list.
        val winners = call { Network2.blackmarketPay(giftCard) }!!.body()!!.winners
        // At most 5 rows show on the first page, as BlackmarketFragment2Test shows.
        assertEquals(minOf(winners.size, 5), top.children.count { it is RelativeLayout })
    }
}
