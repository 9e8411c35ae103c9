/*
 * Holds the signed-in user's profile, balance, pay system and chest timer in mutable fields,
 * filled either from a server MainUserResponse by applyResponse or from stored preferences by
 * fromPreferences. saveToPreferences writes most of these fields through UserPrefKey entries into
 * an editor the caller supplies and must commit. Events, pay systems, bonus config and active are
 * kept only in memory, so a session rebuilt from preferences has them null or false.
 */
package app.localization

import android.content.SharedPreferences

import app.prefs.UserPrefKey

import com.ixritec.common.network.models.base.BonusConfigDto
import com.ixritec.common.network.models.main.EventDto
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto

class UserSession {
    var userId: String? = null
    var userRefCode: String? = null
    var gameName: String? = null
    var gameUid: String? = null
    var minSum: String? = null
    var balanceStr: String? = null
    var gained: String? = null
    var gainedRef: String? = null
    var userName: String? = null
    var balance: Long? = null
    /**
     * applyResponse uses -1 when no id is known, while fromPreferences falls back to 0.
     */
    var psId: Long = -1
    var millisToNextChest: Long? = null
    var paySystems: List<PaySystemDto>? = null
    var events: List<EventDto>? = null
    var bonusConfig: BonusConfigDto? = null
    var active: Boolean = false

    // Returns false when the response carries an empty pay system list.
    fun applyResponse(response: MainUserResponse): Boolean {
        // Optional fields are overwritten only when the response carries them, so earlier values
        // survive a response that omits them.
        response.gainedRef?.let {
            gainedRef = it
        }
        response.gainedMoney?.let {
            gained = it
        }
        // The response must carry a user: each !! throws NullPointerException otherwise.
        userId = response.user!!.id.toString()
        userRefCode = response.user!!.userId
        balanceStr = response.user!!.balanceAsString
        balance = response.user!!.balance
        gameName = response.user!!.gameName
        gameUid = response.user!!.gameUid
        psId = response.user!!.paySystemId ?: -1
        millisToNextChest = response.nextFreeChestAttempt

        response.minimalSum?.let {
            minSum = it.toString()
        }
        response.events?.let {
            events = it
        }
        response.paySystems?.let {
            // By this point the user fields and events are already updated, while paySystems,
            // userName and bonusConfig keep their old values.
            if (it.isEmpty()) {
                return false
            }

            paySystems = response.paySystems

            // No pay system chosen by the user: fall back to the first one.
            if (response.user!!.paySystemId?.toInt() == null) {
                // For example, with pay systems of ids 7 and 9 and no user choice, psId becomes 7.
                psId = paySystems!![0].id
            }
        }
        response.userName?.let {
            userName = it
        }
        response.bonusConfig?.let {
            bonusConfig = it
        }
        return true
    }

    fun saveToPreferences(editor: SharedPreferences.Editor) {
        UserPrefKey.userId.putStringInEditor(editor, userId)
        UserPrefKey.userRefCode.putStringInEditor(editor, userRefCode)
        UserPrefKey.gameName.putStringInEditor(editor, gameName)
        UserPrefKey.gameUid.putStringInEditor(editor, gameUid)
        UserPrefKey.minSum.putStringInEditor(editor, minSum)
        UserPrefKey.psId.putLongInEditor(editor, psId)
        UserPrefKey.balanceStr.putStringInEditor(editor, balanceStr)
        // Throws if balance is null, as on a new session never given a response.
        UserPrefKey.balance.putLongInEditor(editor, balance!!)
        UserPrefKey.gained.putStringInEditor(editor, gained)
        UserPrefKey.gainedRef.putStringInEditor(editor, gainedRef)
        UserPrefKey.userName.putStringInEditor(editor, userName)
        // When the timer is null nothing is written, so any value stored earlier stays.
        millisToNextChest?.run {
            UserPrefKey.millisToNextChest.putLongInEditor(editor, millisToNextChest!!)
        }
    }

    public companion object {
        public fun fromPreferences(): UserSession {
            val session = UserSession()
            session.userId = UserPrefKey.userId.getString()
            session.userRefCode = UserPrefKey.userRefCode.getString()
            session.gameName = UserPrefKey.gameName.getString()
            session.gameUid = UserPrefKey.gameUid.getString()
            session.userName = UserPrefKey.userName.getString()
            session.balanceStr = UserPrefKey.balanceStr.getString()
            session.balance = UserPrefKey.balance.getLong()
            session.gained = UserPrefKey.gained.getString()
            session.gainedRef = UserPrefKey.gainedRef.getString()
            session.minSum = UserPrefKey.minSum.getString()
            session.millisToNextChest = UserPrefKey.millisToNextChest.getLong()
            // psId may be stored either as an Int or as a Long.
            session.psId = try {
                // A null from either read becomes 0.
                UserPrefKey.psId.getInt()?.toLong() ?: 0
            } catch (_: Exception) {
                UserPrefKey.psId.getLong() ?: 0
            }
            return session
        }
    }
}
