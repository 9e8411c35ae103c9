package app.blackmarket.ui

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.Network2
import app.prefs.AppPrefKey
import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.others.EventDto
import gift.freecards.apex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppScreen
import testing.waitUntil
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EventsHistoryFragmentTest {
    private lateinit var screen: AppScreen

    @After
    fun leave() = screen.close()

    /** Signs up [friends] new users with the referral [code], each an event of its owner. */
    private fun friendsJoin(code: String, friends: Int) {
        // The test user's session, restored after the friends sign up.
        val mine = AppPrefKey.activeSessionId.getStringOrNull()
        repeat(friends) {
            // A fresh random id per friend, so each signs up as a new user.
            val auth = call { Network2.login(null, "friend-${UUID.randomUUID()}") }!!.body()!!
            AppPrefKey.activeSessionId.setString(auth.sessionId)
            call { Network2.signUp(mapOf("gname" to "Friend", "ref" to code)) }!!
        }
        // Fails if no session was stored before.
        AppPrefKey.activeSessionId.setString(mine!!)
    }

    @Test
    fun theBalanceHistoryListsTheEventsJustMadePageByPage() {
        screen = AppScreen(R.id.nav_history)
        call { Network2.useBonusCode("APEX50") }!!
        // 21 friends plus two bonus events make 23, more than the first page of 20.
        friendsJoin(screen.savedProfile().user!!.userId!!, 21)

        // the main menu's balance button opens the history so
        val history = screen.open(R.id.nav_history, Bundle().apply { putString("TAG", "BALANCE_HISTORY") })
        val list = history.find<RecyclerView>(R.id.events_history_rv)
        @Suppress("UNCHECKED_CAST")
        val events = (list.adapter as StatefulListAdapter<EventDto, *>).items
        waitUntil { events.isNotEmpty() }
        // The first page holds 20 events.
        assertEquals(20, events.size)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(events[0].message, row.findViewById<TextView>(R.id.events_history_item_message_tv).text.toString())

        // Scrolls far past the end so the next page is asked for.
        list.scrollBy(0, 100_000)
        waitUntil { events.size > 20 }
        // Newest first: the 21 joins, then the bonus code, then registration.
        assertEquals(List(21) { "A friend joined with your code" } + "Bonus code APEX50" + "Registration bonus",
            events.map { it.message })
    }
}
