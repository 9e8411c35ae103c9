package app.blackmarket.ui

import android.app.AlertDialog
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.localization.UserSession
import app.messages.MessageTexts
import app.messages.PaySystemRepository
import app.network.Network2
import app.prefs.AppPrefKey
import app.profile.ProfileManager
import com.ixritec.common.gui.activities.SignupActivity
import com.ixritec.common.gui.activities.auth.AuthorizeActivity
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeStatus
import com.unity3d.services.ads.adunit.AdUnitActivity
import gift.freecards.apex.R
import offers.OfferProviderManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.AppScreen
import testing.waitUntil
import java.time.Duration
import java.util.UUID

/** The payouts screen as the app's navigation opens it, for a new user with the 5.00 sign-up bonus. */
@RunWith(RobolectricTestRunner::class)
class PayoutsFragmentTest {
    private lateinit var screen: AppScreen

    @After
    fun leave() {
        // Every test assigns screen before it ends, so the activity can be torn down here. A test
        // that failed before assigning it makes this throw instead.
        screen.activity.pause().stop().destroy()
    }

    /**
     * Reads the payouts from the backend rather than from the list. A missing body or data fails
     * the test at the `!!`.
     */
    private fun withdrawals() = call { Network2.getWithdrawals(null, false) }!!.body()!!.data!!

    /**
     * Opens the payouts, with the rewarded video that the profile's providers load ready, as the
     * main menu readies it; the first row is the payout the balance allows ("Gift card", READY).
     */
    private fun payouts(): RecyclerView {
        screen = AppScreen(R.id.nav_payouts)
        val list = screen.fragment.requireView().findViewById<RecyclerView>(R.id.payouts_items_rv)
        // The rows arrive asynchronously. Waiting for the first row's request button means the
        // profile and the balance have loaded.
        waitUntil { list.row(0)?.findViewById<View>(R.id.receive_code_btn)?.isShown == true }
        // The rewarded video is readied here because requestPayout expects confirming the payout
        // to start the ad screen.
        OfferProviderManager.getInstance()!!.checkProvidersReady(screen.activity.get())
        // Runs what the providers' check posted, so the video is ready before the first click.
        shadowOf(Looper.getMainLooper()).idle()
        // the list has a payout: the empty list's title does not show
        assertFalse(screen.fragment.requireView().findViewById<View>(R.id.payouts_empty_title_tv).isShown)
        return list
    }

    private fun RecyclerView.row(position: Int): View? = findViewHolderForAdapterPosition(position)?.itemView

    private fun RecyclerView.click(id: Int) = row(0)!!.findViewById<View>(id).performClick()

    /** Presses the dialog's OK, whose click the dialog hands on through the main looper. */
    private fun confirm() {
        // Always answers the latest dialog, so the dialog being confirmed must be the last one
        // shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Without this idle, the click's effects would not have happened when the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Asks for the payout: confirms it and watches the rewarded video it takes. */
    private fun requestPayout(list: RecyclerView) {
        // the pay systems as the app's start keeps them from the profile: a gift card has no account
        PaySystemRepository.updateFromProfile(UserSession().apply { applyResponse(ProfileManager.profileResult.value!!.data!!) })
        list.click(R.id.receive_code_btn)
        assertEquals("Withdraw 5 coins with Gift card?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        confirm()
        // nextStartedActivity consumes the intent, so a later check in the same test sees only
        // activities started after this one.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AdUnitActivity::class.java.name, started.component!!.className)
        val ad = Robolectric.buildActivity(AdUnitActivity::class.java, started).setup()
        // Idling for the whole video length lets it play to the end, so the show counts as
        // watched. AdOfferControllerTest shows a shorter play reported as skipped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnitActivity.VIDEO_MILLIS))
        ad.pause().stop().destroy()
    }

    @Test
    fun aPayoutIsRequestedAndItsGiftCodeTakenAndActivated() {
        val list = payouts()
        requestPayout(list)
        // the list is fetched again a second later: the new payout has a code to take
        waitUntil {
            // Each step moves the clock by 500 ms, so the refetch a second later lands within two
            // steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            list.row(0)?.findViewById<View>(R.id.get_code_btn)?.isShown == true
        }
        // Only the payout just requested exists for this new user.
        assertEquals(1, withdrawals().size)

        list.click(R.id.get_code_btn)
        fun shownCode() = list.row(0)!!.findViewById<TextView>(R.id.code_string_tv).text.toString()
        // The code appears only after the backend hands it out, which also marks it TAKEN.
        waitUntil { shownCode().isNotEmpty() }
        val code = withdrawals()[0].giftCode!!
        assertEquals(WithdrawalGiftCodeStatus.TAKEN, code.state)
        assertEquals(code.code, shownCode())

        list.click(R.id.confirmCodeButton)
        confirm()
        // The confirm button hides once activation is done, so the backend's state is checked only
        // after that.
        waitUntil { list.row(0)!!.findViewById<View>(R.id.confirmCodeButton).visibility == View.GONE }
        assertEquals(WithdrawalGiftCodeStatus.ACTIVATED, withdrawals()[0].giftCode!!.state)

        // the activated code stays shown, and its copy button puts it on the clipboard
        assertEquals(code.code, shownCode())
        list.click(R.id.copy_code_btn)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals(code.code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPayoutTheBalanceNoLongerCoversIsRefused() {
        val list = payouts()
        // the balance goes on a payout made elsewhere meanwhile
        call { Network2.createWithdrawal(WithdrawalCreateRequest(null, 1)) }
        requestPayout(list)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog().let { it.isShowing && shadowOf(it).title == "Error" } }
        // The refused request adds no payout: the one made elsewhere is the only one.
        assertEquals(1, withdrawals().size)
        // The row keeps offering the payout after the refusal.
        assertTrue(list.row(0)!!.findViewById<View>(R.id.receive_code_btn).isShown)
    }

    @Test
    fun aPayoutWithoutTheGameNameItNeedsIsNotReadyAndLeadsToTheAccount() {
        // "Game coins" (10.00, a game name needed) without a name; five friends' sign-ups bring 10.00
        screen = AppScreen(R.id.nav_history, mapOf("paysystem" to "2"))
        val session = AppPrefKey.activeSessionId.getStringBlocking()
        val code = ProfileManager.profileResult.value!!.data!!.user!!.userId!!
        // Each friend needs its own session to sign up with this user's code as "ref". The active
        // session is swapped for each friend.
        repeat(5) {
            AppPrefKey.activeSessionId.setString(call { Network2.login(null, "friend-${UUID.randomUUID()}") }!!.body()!!.sessionId)
            call { Network2.signUp(mapOf("ref" to code)) }
        }
        // The user's own session comes back before the payouts open, so the screen shows this
        // user's balance.
        AppPrefKey.activeSessionId.setString(session)

        screen.open(R.id.nav_payouts)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(MessageTexts.withdrawalFailedUsernameMessage, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Confirming the message leads to the account screen where the game name is entered.
        confirm()
        assertEquals(SignupActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun tooLittleBalanceOffersNoPayoutAndShowsWhatRemains() {
        // "Game coins" takes 10.00; the new user has 5.00
        screen = AppScreen(R.id.nav_history, mapOf("paysystem" to "2"))
        // The profile is saved in the preferences before the payouts open, as it would be after
        // the app's start.
        screen.savedProfile()
        val payouts = screen.open(R.id.nav_payouts)
        waitUntil { payouts.find<View>(R.id.payouts_empty_iv).isShown }
        assertTrue(payouts.find<View>(R.id.payouts_empty_title_tv).isShown)
        // What remains is 10.00 - 5.00 = 5.0.
        assertEquals("Remaining 5.0", payouts.find<TextView>(R.id.payouts_empty_message_tv).text.toString())
    }

    @Test
    fun anExpiredSessionOpensTheSignIn() {
        screen = AppScreen(R.id.nav_history)
        // A session id the backend never gave; a random suffix keeps it unknown. Network2Test
        // shows such an id answered with SESSION_EXPIRED.
        AppPrefKey.activeSessionId.setString("expired-${UUID.randomUUID()}")
        screen.open(R.id.nav_payouts)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent in place for the check on the next line, which consumes it.
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(AuthorizeActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
