package app.prefs

import android.content.SharedPreferences
import app.localization.AppHelper
import app.localization.JsonProvider
import app.localization.UserSession

enum class UserPrefKey(
  /** Ключ для хранения в SharedPreferences */
  private val key: String, private var stringDefault: String? = null
) {
  /** id пользователя */
  userId("id", "0"),

  /** id пользователя, по которому его можно было бы найти */
  userRefCode("user_id", ""),

  gameName("game_name"),

  gameUid("game_uid"),

  /** ник пользователя */
  userName("user_name"),

  /** Баланс монет строкой */
  balanceStr("balance", "0.0"),

  /** Сумма заработанных монет */
  gained("gained", "0"),

  /** Сумма заработанных монет по рефералу */
  gainedRef("gained_ref", "0"),

  /** Минимальная сумма вывода */
  minSum("min_sum", "0.0"),

  /** идентификатор текущей платежной системы */
  psId("ps_id", 0L),

  /** массив платежных систем (JSON) */
  psArray("ps", "[]"),

  /** Список выводов (JSON) */
  withdrawals("withdrawals", "[]"),

  /** Игровые события (JSON) */
  events("events", "[]"),

  /** Флаг просмотра пользователем информации о выводе */
  isUserWatchSteamBlitzWithdrawInfo("isUserWatchSteamBlitzWithdrawInfo", false),

  /** Флаг первого запуска */
  isFirstRun("isFirstRun", true),

  /** Лейбл платежной системы */
  psLabel("psLabel", "default"),

  /** баланс в монетах */
  balance("balanceLong", 0),

  /** Профиль пользователя (JSON) */
  user("UserProfile", ""),

  /**
   * Int constructor, so the default is read from intDefault as -1 while stringDefault stays null.
   */
  promoOfferTrackingId("promo_offer_tracking_id", -1),

  /** millis until the next chest */
  millisToNextChest("millisToNextChest", -1L),

  /** last watched warning message id */
  lastWatchedWarningMessageId("lastWatchedWarningMessageId", "")
  /**
   * The semicolon ends the entry list; members declared below belong to every key.
   */
  ;

  /**
   * Each default is set only by the matching secondary constructor; the other defaults keep these
   * zero values.
   */
  private var intDefault: Int = 0

  private var longDefault: Long = 0L

  private var booleanDefault: Boolean = false

  companion object PrefsHelper {
    /** Файл настроек */
    private var prefs: SharedPreferences? = null

    fun setPreferences(preferences: SharedPreferences?) {
      prefs = preferences
    }

    /** Удаляет значения ключей, кроме [isFirstRun] */
    fun clearKeys(vararg values: UserPrefKey = UserPrefKey.values()) {
      // Throws if setPreferences was never called or got null.
      with(prefs!!.edit()) {
        values.forEach {
          // Compares stored key strings, so any entry sharing the "isFirstRun" string is also
          // kept.
          if (it.key != isFirstRun.key) {
            remove(it.key)
          }
        }
        // Removals are batched in one editor and written asynchronously.
        apply()
      }
    }
  }

  /**
   * Delegates with a null string default; the Int overload is picked for Int literals like -1.
   */
  constructor(key: String, intDefault: Int) : this(key, null) {
    this.intDefault = intDefault
  }

  constructor(key: String, longDefault: Long) : this(key, null) {
    this.longDefault = longDefault
  }

  constructor(key: String, booleanDefault: Boolean) : this(key, null) {
    this.booleanDefault = booleanDefault
  }

  fun setBoolean(value: Boolean) {
    prefs!!.edit().putBoolean(key, value).apply()
  }

  fun getInt(): Int? {
    // Returns null instead of throwing when preferences are unset, unlike the setters.
    return prefs?.getInt(key, intDefault)
  }

  fun setInt(value: Int) {
    prefs!!.edit().putInt(key, value).apply()
  }

  fun setLong(value: Long) {
    prefs!!.edit().putLong(key, value).apply()
  }

  fun getBooleanBlocking(): Boolean? {
    // Any failure inside getBooleanOrNull is caught by callSafely and becomes null.
    return AppHelper.callSafely { getBooleanOrNull() }
  }

  /** Boolean */
  fun getBooleanOrNull(): Boolean? {
    return prefs?.getBoolean(key, booleanDefault)
  }

  /** Object (JSON) */
  fun getObject(): UserSession? {
    return AppHelper.callSafely {
      // With stringDefault "", an absent "UserProfile" gives Gson an empty string, which it parses
      // to null.
      JsonProvider.parser().fromJson(getString(), UserSession::class.java)
    }
  }

  /** Object (JSON) */
  fun setObject(value: UserSession) {

    prefs!!.edit().putString(key, JsonProvider.parser().toJson(value)).apply()
  }

  fun getLong(): Long? {
    return prefs?.getLong(key, longDefault)
  }

  /** String */
  fun getString(): String? {
    return prefs?.getString(key, stringDefault)
  }

  fun setString(value: String?) {
    prefs!!.edit().putString(key, value).apply()
  }

  /**
   * Writes into a caller-owned editor, so the caller decides when to apply or commit.
   */
  fun putStringInEditor(settings: SharedPreferences.Editor, string: String?) {
    settings.putString(key, string)
  }

  fun putLongInEditor(settings: SharedPreferences.Editor, long: Long) {
    settings.putLong(key, long)
  }

  fun contains(): Boolean {
    // Throws if preferences are unset, unlike the OrNull getters.
    return prefs!!.contains(key)
  }
}
