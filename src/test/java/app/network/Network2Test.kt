package app.network

import app.localization.AppHelper
import app.localization.UserSession
import app.prefs.AppPrefKey
import app.profile.ProfileManager
import app.profile.ProfileResult
import androidx.lifecycle.LiveData
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import testing.waitUntil
import java.util.UUID

/** The backend calls through Network2 and ProfileManager, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class Network2Test {
    /**
     * Blocks the test thread until the suspending call answers.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /** Signs in as a new account and keeps the session where the app keeps it. */
    private fun signIn() {
        val auth = call { Network2.login(null, "net-${UUID.randomUUID()}") }!!
        // Kept where the app reads it, so every later call carries this session.
        AppPrefKey.activeSessionId.setString(auth.body()!!.sessionId)
    }

    private fun signUp() = assertTrue(call { Network2.signUp(mapOf("gname" to "Nick")) }!!.isSuccessful)

    private fun nextResult(result: LiveData<ProfileResult>, request: () -> Unit): ProfileResult {
        // answers to refreshes that the app started earlier (a config fetch starts one) come in first
        val settled = System.currentTimeMillis() + 300
        waitUntil { System.currentTimeMillis() > settled }
        val before = result.value
        request()
        // Compared by identity: a new answer equal to the previous one still counts. A request
        // that sets no new value makes this wait time out.
        waitUntil { result.value !== before }
        return result.value!!
    }

    private fun errorType(response: Response<*>?) =
        AppHelper.parseBaseResponse(response!!.errorBody()!!.string())?.exception?.type

    @Test
    fun loginGivesASessionThatTheProfileCallCarries() {
        signIn()
        // signed in but not signed up: the invite-code case, inside a successful answer
        val profile = nextResult(ProfileManager.profileResult) { ProfileManager.refreshProfile() }
        // An unknown user is reported inside a successful answer, not as a failed call.
        assertEquals(true, profile.success)
        assertTrue(profile.data!!.exception!!.isUserNotFound)
    }

    @Test
    fun signUpRegistersTheGameNameAndReportsABadReferralCode() {
        signIn()
        val refused = nextResult(ProfileManager.updateResult) { ProfileManager.signup(mapOf("gname" to "Nick", "ref" to "NOPE")) }
        // A bad referral code also comes back as success, with the refusal in error.
        assertEquals(true, refused.success)
        assertTrue(refused.error!!.isBonusCodeInvalid)

        val result = nextResult(ProfileManager.updateResult) { ProfileManager.signup(mapOf("gname" to "Nick", "get_promo" to "true")) }
        assertNull(result.error)
        assertEquals("Nick", result.data!!.user!!.gameName)
        // 500 is the 5.00 sign-up bonus counted in hundredths.
        assertEquals(500L, result.data!!.user!!.balance)
    }

    @Test
    fun profileFillsTheUserSession() {
        signIn()
        signUp()
        val profile = nextResult(ProfileManager.profileResult) { ProfileManager.refreshProfile() }
        val user = profile.data!!.user!!
        val session = UserSession()
        assertTrue(session.applyResponse(profile.data!!))
        assertEquals(user.id.toString(), session.userId)
        assertEquals(user.userId, session.userRefCode)
        assertNotNull(session.userRefCode)
        assertEquals(profile.data!!.nextFreeChestAttempt, session.millisToNextChest)
        assertEquals("Nick", session.gameName)
        // no pay system chosen: the first one
        assertEquals(profile.data!!.paySystems!![0].id, session.psId)
    }

    @Test
    fun chestAttemptIsFreeOnceThenTooFast() {
        signIn()
        signUp()
        val attempt = call { Network2.getChestAttempt() }!!
        assertTrue(attempt.isSuccessful)
        // At least 500: the chest adds to the sign-up balance and never takes from it.
        assertTrue(attempt.body()!!.userBalance >= 500)
        val again = call { Network2.getChestAttempt() }
        assertFalse(again!!.isSuccessful)
        // The second attempt right after the first one is refused with this error type.
        assertEquals("LOTTERY_TOO_FAST", errorType(again))
    }

    @Test
    fun cashbackIsNotStartedUntilStarted() = with(Network2) {
        signIn()
        signUp()
        assertTrue(call { getCashbackStatus() }!!.isCashbackNotStarted())
        // Asking for the info is what starts the cashback, with nothing counted yet.
        val started = call { getCashbackInfo() }!!
        assertEquals(0, started.body()!!.count)
        val status = call { getCashbackStatus() }!!
        assertTrue(status.isSuccessful)
        assertFalse(status.isCashbackNotStarted())
    }

    @Test
    fun withdrawalGivesAGiftCodeAndNeedsTheBalance() {
        signIn()
        signUp()
        val created = call { Network2.createWithdrawal(WithdrawalCreateRequest(null, 1)) }!!
        // The first payout of a new user is the only one, and its code starts as GIVEN.
        val withdrawal = created.body()!!.data!!.single()
        assertEquals(WithdrawalGiftCodeStatus.GIVEN, withdrawal.giftCode!!.state)
        assertEquals(listOf(withdrawal.id), call { Network2.getWithdrawals(null, false) }!!.body()!!.data!!.map { it.id })

        // Fetching the code moves it from GIVEN to TAKEN.
        val code = call { Network2.getWithdrawalCode(withdrawal.id!!) }!!.body()!!
        assertEquals(WithdrawalGiftCodeStatus.TAKEN, code.state)
        assertNotNull(code.code)

        // The first payout used up the balance, so the same request is now refused.
        assertEquals("NOT_ENOUGH_MONEY", errorType(call { Network2.createWithdrawal(WithdrawalCreateRequest(null, 1)) }))
    }

    @Test
    fun anUnknownSessionIsExpired() {
        // No sign-in: the id is one the backend never gave.
        AppPrefKey.activeSessionId.setString("unknown")
        val profile = nextResult(ProfileManager.profileResult) { ProfileManager.refreshProfile() }
        assertEquals(true, profile.success)
        assertTrue(profile.data!!.exception!!.isSessionExpired)
        val chest = call { Network2.getChestSettings() }
        // Unlike the profile refresh, a plain call reports the expired session as an HTTP 401 with
        // the type in its error body.
        assertEquals(401, chest!!.code())
        assertEquals("SESSION_EXPIRED", errorType(chest))
    }
}
