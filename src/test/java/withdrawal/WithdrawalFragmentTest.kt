package withdrawal

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.messages.MessageTexts
import app.network.Network2
import app.prefs.AppPrefKey
import app.profile.ProfileManager
import com.ixritec.common.gui.activities.SignupActivity
import gift.freecards.apex.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testing.deviceIsOnline
import testing.waitUntil
import java.util.UUID

/** The account screen as the app opens it (SignupActivity), for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalFragmentTest {
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /**
     * Set by signIn before each test.
     */
    private var userId = 0L

    private var screen: ActivityController<SignupActivity>? = null

    /** A new user on a fresh start: the profile of an earlier test's user is not kept. */
    @Before
    fun signIn() {
        // Clears the previous profile, so waits on profileResult cannot match an earlier test's
        // user.
        ProfileManager.clearResults()
        deviceIsOnline()
        // A random identity gives every test a new user on the shared backend.
        val auth = call { Network2.login(null, "payouts-${UUID.randomUUID()}") }!!
        AppPrefKey.activeSessionId.setString(auth.body()!!.sessionId)
        // Signs up with no fields, unlike signInAs, which sends gname.
        userId = call { Network2.signUp(emptyMap()) }!!.body()!!.user!!.id
    }

    /** Closed, the screen drops the selection reports it has posted. */
    @After
    fun close() = screen!!.close()

    /**
     * Read from the server rather than the screen, so the test checks that the save reached the
     * account.
     */
    private fun serverPaySystem() = call { Network2.getMainUser(false, null, null) }!!.body()!!.user!!.paySystemId

    /** Opens the account screen, waits for this user's profile and picks "Game coins". */
    private fun openAndPickGameCoins(): SignupActivity {
        screen = Robolectric.buildActivity(SignupActivity::class.java).setup()
        val activity = screen!!.get()
        val spinner = activity.findViewById<Spinner>(R.id.paysystemSpinner)
        val save = activity.findViewById<Button>(R.id.startLoginBtn)
        // Waits for this user's profile, the three pay systems in the spinner and an enabled save
        // button. Selecting any earlier could hit an empty list.
        waitUntil { ProfileManager.profileResult.value?.data?.user?.id == userId && spinner.count == 3 && save.isEnabled }
        // The user starts on "Gift card". Position 2 is a change, so with PlatformSpinner the
        // listener hears it.
        spinner.setSelection(2)
        // saved, the screen binds the new pay system: "Game coins" takes a game name, its field shows
        val name = activity.findViewById<EditText>(R.id.userNameEt)
        // The field shows and save is enabled again only once the save has gone through.
        waitUntil { name.isShown && save.isEnabled }
        return activity
    }

    @Test
    fun pickingAPaySystemSavesItOnTheAccount() {
        openAndPickGameCoins()
        // Position 2 in the spinner is pay system id 2 on the server.
        assertEquals(2L, serverPaySystem())
    }

    @Test
    fun anEmptyGameNameIsRefused() {
        val activity = openAndPickGameCoins()
        // With the game name field empty, save shows a refusal dialog instead of saving.
        activity.findViewById<Button>(R.id.startLoginBtn).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(MessageTexts.usernameNotValidMessage, shadowOf(dialog).message.toString())
    }

    /** The texts of the dialog shown last. */
    private fun dialogTexts(): List<String> {
        // Collects texts depth-first. A Button is a TextView, so button labels are included.
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(text.toString())
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        // The latest dialog of any kind, not only an AlertDialog.
        return ShadowDialog.getLatestDialog().window!!.decorView.texts()
    }

    @Test
    fun theInstructionsShowThePaySystemsTips() {
        screen = Robolectric.buildActivity(SignupActivity::class.java).setup()
        val activity = screen!!.get()
        val instruction = activity.findViewById<TextView>(R.id.instructionTv)
        // shown once the tips of the user's pay system ("Gift card") have come
        waitUntil { ProfileManager.profileResult.value?.data?.user?.id == userId && instruction.isShown }
        instruction.performClick()
        // Both texts come from the tips the backend sends for this pay system.
        assertTrue(dialogTexts().containsAll(listOf("Gift card", "Minimum 5.00 coins")))
        activity.findViewById<TextView>(R.id.extraInstructionTv).performClick()
        // The extra instruction opens a second dialog, and dialogTexts reads the newest one.
        assertTrue(dialogTexts().contains("Your balance: 5.00"))
    }
}
