package StatusModel

import android.content.Context
import android.content.SharedPreferences
import api.ApiRepository

/**
 * The offerwall's shared preferences: the stored config, the terms consent and the ids that
 * ResourceHelper.Builder stores.
 */
object AppPreferences {

    /**
     * MODE_PRIVATE keeps the file to this app; the same name gives the same preferences.
     */
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun putString(prefs: SharedPreferences, key: String, value: String) {
        // apply writes to disk later, but the new value can be read at once from prefs.
        prefs.edit().putString(key, value).apply()
    }

    fun putValue(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** The API calls of the user whose ids these preferences hold. */
    fun getRepository(prefs: SharedPreferences): ApiRepository = ApiRepository(prefs)

    /**
     * defaultValue comes back for an absent key; a key holding another type throws
     * ClassCastException.
     */
    fun SharedPreferences.loadValue(key: String, defaultValue: String): String? =
        getString(key, defaultValue)
}
