/*
 * Process-wide holder for the last games settings response; until setSettings receives a non-null
 * value, the Int getters return 0 and getSettingCountOrNull returns null.
 */
package app.game

import com.ixritec.common.network.models.games.GamesSettingsResponse

object GameSettingsHolder
{
    private var settings: GamesSettingsResponse? = null

    fun getSettingValue(): Int {
        return settings?.gamesCountToSpecialReward ?: 0
    }
    fun getSettingCountOrNull(): Int? {
        return settings?.tournamentMinPoints?.toInt()
    }
    fun getSettingLimit(): Int {
        return settings?.specialReward ?: 0
    }

    // Passing null clears the stored settings and restores those defaults.
    fun setSettings(response: GamesSettingsResponse?) {
        settings = response
    }
}
