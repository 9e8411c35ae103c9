/*
 * Holds the app's feature flags and the server-supplied config in a process-wide singleton.
 * applyConfig copies fields from an AppConfigResponse into private vars, stores agreement
 * availability in a preference and passes the response on to AppHelper; the getters only read
 * those vars. Until applyConfig runs, the vars keep their initial false or null values.
 */
package appconfig

import attrs.AttrDefaults
import com.ixritec.common.network.models.base.CashbackConfigDto
import com.ixritec.common.network.models.base.TwitchConfigDto
import com.ixritec.common.network.models.main.AppConfigResponse
import app.localization.AppHelper
import app.prefs.AppPrefKey

object AppConfigHolder {

    /**
     * The defaults are read from AttrDefaults once, when the object is first loaded, and
     * applyConfig never changes them.
     */
    private val rateAppDefault: Boolean? = AttrDefaults.rateApp

    private val cashbackDefault: Boolean? = AttrDefaults.cashback

    private val twitchDefault: Boolean? = AttrDefaults.twitch

    private val packageName = "com.example.app"

    /**
     * Both links are built from the same package name: the market scheme opens the store app, and
     * the https form opens a browser.
     */
    private val marketUri: String = "market://details?id=$packageName"

    private val storeUrl = "https://play.google.com/store/apps/details?id=$packageName"

    /** The build's fixed settings. */
    const val IS_CURRENCY_NAME_FEMININE = false

    const val IS_WHITE_APP = false

    const val useRequireActivity = false

    private var isRateEnabled: Boolean = false

    private var offerwallsTip: String? = null

    private var isAgreementAvailable = false

    private var isAdsEnabled: Boolean = false

    private val isDebugEnabled: Boolean = false

    private val isTestMode: Boolean = false

    private var isFeatureEnabled: Boolean = false

    private var isRewardedEnabled: Boolean = false

    private var twitchConfig: TwitchConfigDto? = null

    private var cashbackConfig: CashbackConfigDto? = null

    fun isSkinsEnabled() = isRateEnabled

    fun isAdsEnabled() = isAdsEnabled

    fun isVideoEnabled() = isFeatureEnabled

    fun isShineEnabled() = true

    fun isDebugEnabled() = isDebugEnabled

    fun isTestMode() = isTestMode

    fun isRewardedEnabled() = isRewardedEnabled

    fun getRateAppDefault() = rateAppDefault

    fun rateAppLink(): String = marketUri

    fun getStoreUrl(): String = storeUrl

    fun getCashbackDefault(): Boolean? = cashbackDefault

    fun getTwitchDefault(): Boolean? = twitchDefault

    fun getOfferwallsTip() = offerwallsTip

    fun isCybersportEnabled(): Boolean {
        return twitchConfig?.cybersportEnabled ?: false
    }

    fun isCashbackEnabled(): Boolean {
        // Both count and percent must be present, so a config that has only one of them counts as
        // disabled.
        return cashbackConfig?.count != null && cashbackConfig?.percent != null
    }

    /**
     * Throws the shared NotConfiguredException until a response that carries a cashback config has
     * been applied.
     */
    fun getCashbackConfig(): CashbackConfigDto =
        cashbackConfig ?: throw NotConfiguredException

    fun applyConfig(appConfig: AppConfigResponse) {
        with(appConfig) {
            isAgreementAvailable = isUserAgreementReady ?: false
            isAdsEnabled = hasOnBoarding ?: false
            // Inside with(appConfig), a bare twitchConfig resolves to the response's property, so
            // the qualifier is needed to assign this field.
            this@AppConfigHolder.twitchConfig = twitchConfig
            this@AppConfigHolder.cashbackConfig = cashbackConfig
            isRateEnabled = showSkinsScreen ?: false
            isFeatureEnabled = showVideoAdsButton ?: false
            offerwallsTip = offerwallsTipConfig?.offerwallVideoId
            isRewardedEnabled = tipDisabled ?: false
        }

        // Runs after the copy, so the preference gets the new value.
        AppPrefKey.agreementAvailable.setBoolean(isAgreementAvailable)
        AppHelper.applyMainAppConfig(appConfig)
    }

}
