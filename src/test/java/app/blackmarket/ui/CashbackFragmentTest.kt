package app.blackmarket.ui

import android.view.View
import android.widget.TextView
import app.messages.MessageTexts
import app.network.Network2
import gift.freecards.apex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.AppScreen
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CashbackFragmentTest {
    private lateinit var screen: AppScreen

    @After
    fun leave() = screen.close()

    /**
     * The server's balance, not the locally saved one.
     */
    private fun balance() = call { Network2.getMainUser(false, false, false) }!!.body()!!.user!!.balance

    /** Wins [levels] levels of the mini-game [mission], the tasks that count for the cashback. */
    private fun winLevels(mission: Int, levels: Int) = repeat(levels) {
        // A level's session is started before it can be finished.
        call { Network2.getGameSession(mission) }!!.body()!!
        // A score of 100.0 wins; the assert stops the test otherwise.
        assertEquals("WON", call { Network2.finishGameSession(mission, 100.0) }!!.body()!!.state.name)
    }

    /** The cashback screen shown, once its [state] has come. */
    private fun shown(state: Int): CashbackFragment {
        val cashback = screen.fragment as CashbackFragment
        waitUntil { cashback.find<View>(state).visibility == View.VISIBLE }
        return cashback
    }

    /** The cashback screen opened again from the menu. */
    private fun reopened(state: Int): CashbackFragment {
        screen.open(R.id.nav_cashback)
        return shown(state)
    }

    private fun CashbackFragment.tasks() = find<TextView>(R.id.tasks_counter_tv).text.toString()

    @Test
    fun cashbackGoesFromStartToTake() {
        screen = AppScreen(R.id.nav_cashback)
        val cashback = shown(R.id.cashback_start_state_cl)
        cashback.find<View>(R.id.start_using_cashback_btn).performClick()
        waitUntil { cashback.find<View>(R.id.cashback_init_state_cl).visibility == View.VISIBLE }
        // No tasks are counted right after starting.
        assertEquals("0", cashback.tasks())

        // tapper's three levels (rewards 5, 10, 15) and sprinter's two (5, 10): 10% of 45 coins
        winLevels(1, 3)
        winLevels(2, 2)
        val again = reopened(R.id.cashback_init_state_cl)
        // Five won levels, three and two, count as five tasks.
        assertEquals("5", again.tasks())
        // With five tasks the take button is active.
        assertTrue(again.find<View>(R.id.take_bonus_btn).isActivated)

        val before = balance()
        again.find<View>(R.id.take_bonus_btn).performClick()
        waitUntil { again.tasks() == "0" }
        // 10% of 45 coins is 4.5 coins, 450 in the balance's units.
        assertEquals(before + 450, balance())
    }

    @Test
    fun takingBeforeTheTasksAreDoneSaysHowManyAreNeededAndTakesNothing() {
        screen = AppScreen(R.id.nav_cashback)
        call { Network2.getCashbackInfo() }!!
        winLevels(1, 1)
        val cashback = reopened(R.id.cashback_init_state_cl)
        assertFalse(cashback.find<View>(R.id.take_bonus_btn).isActivated)

        cashback.find<View>(R.id.take_bonus_btn).performClick()
        // The dialog names the 5 tasks needed.
        assertEquals(MessageTexts.getCashbackNotReadyText(5), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The attempt took nothing: the count is still 1.
        assertEquals(1, call { Network2.getCashbackStatus() }!!.body()!!.count)
    }
}
