/*
 * Maps each constant to one SharedPreferences key with a typed default, and reads or writes that
 * key through a single preferences file that all constants share in the companion. init must
 * supply a non-null file before any setter, edit() or getBooleanValue runs, because those use
 * settings!! and throw otherwise; getStringOrNull yields null instead. Each single-value setter
 * opens its own editor and applies it. The putXInEditor methods let a caller batch several keys
 * into one editor from edit() and apply it once.
 */
package app.prefs

import android.content.SharedPreferences
import app.localization.AppHelper

enum class AppPrefKey(
  private val key: String,
  private var stringDefault: String? = null
) {
    /** id пользователя */
    userId("id", "0"),

    /** true, если доступно обновление */
    updateAvailable("update_available", false),

    agreementAvailable("agreement_available", false),

    /** URL обновления */
    updateUrl("update_url", ""),

    updateDismissed("update_dismissed", false),

    /** Основной активный id_token. */
    activeSessionId("id_token", ""),

    firstStart("first_start", true),

    /**
     * A null literal fits only the primary constructor, so the string default is null and
     * getStringOrNull returns null until a value is stored.
     */
    playReferrer("play_referrer", null),

    /** millis until the next chest */
    millisToNextChest("millisToNextChest", -1L),

    cashbackTotalCount("cashbackTotalCount", -1),
    cashbackCount("cashbackCount", -1),
    hasFreeLotteryAttempt("hasFreeLotteryAttempt", false),
    lotteryEnabled("lotteryEnabled", false),

    gdprConsent("gdprConsent", false),
    isUserWatchedGameAd("isUserWatchedGameAd", true),

    gameName("gameName", ""),
    currencyOne("currencyOne", ""),
    currencyFew("currencyFew", ""),
    currencyMany("currencyMany", ""),
    currencyPlural("currencyPlural", "");

    private var intDefault: Int = 0

    private var longDefault: Long = 0L

    /**
     * Stays false unless the Boolean constructor set it; firstStart, built with true, reads as
     * true while its key is absent.
     */
    private var booleanDefault: Boolean = false


    companion object AppPrefsHelper {
        /** Файл настроек */
        private var settings: SharedPreferences? = null

        fun init(preferences: SharedPreferences?) {
            settings = preferences
        }

        fun edit(): SharedPreferences.Editor {
            return settings!!.edit()
        }
    }

    /** Boolean */
    fun getBooleanValue(): Boolean =
        settings!!.getBoolean(key, booleanDefault)

    /**
     * Only the matching default is set; the others keep 0, 0L, false or null.
     */
    constructor(key: String, intDefault: Int) : this(key, null as String?) {
        this.intDefault = intDefault
    }

    constructor(key: String, longDefault: Long) : this(key, null as String?) {
        this.longDefault = longDefault
    }

    constructor(key: String, booleanDefault: Boolean) : this(key, null as String?) {
        this.booleanDefault = booleanDefault
    }

    fun setBoolean(value: Boolean) {
        settings!!.edit().putBoolean(key, value).apply()
    }

    fun setInt(value: Int) {
        settings!!.edit().putInt(key, value).apply()
    }

    fun setLong(value: Long) {
        settings!!.edit().putLong(key, value).apply()
    }

    fun getStringBlocking(): String? {
        return AppHelper.callSafely { getStringOrNull() }
    }

    fun getBooleanBlocking(): Boolean? {
        return AppHelper.callSafely { getBooleanValue() }
    }

    /** String */
    fun getStringOrNull(): String? =
        settings?.getString(key, stringDefault)

    fun setString(value: String?) {
        settings!!.edit().putString(key, value).apply()
    }

    /**
     * Writes nothing on its own; the caller must apply or commit the editor.
     */
    fun putStringInEditor(settings: SharedPreferences.Editor, string: String?) {
        settings.putString(key, string)
    }

    fun putBooleanInEditor(settings: SharedPreferences.Editor, boolean: Boolean) {
        settings.putBoolean(key, boolean)
    }

    fun remove() {
        settings!!.edit().remove(key).apply()
    }
}
