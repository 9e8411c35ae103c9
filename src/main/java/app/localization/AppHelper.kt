/*
 * Holds app-wide localization state: a map of currency word forms keyed ONE, FEW and MANY, a game
 * title and an optional plural currency name. Config responses fill this state and it is mirrored
 * into stored preferences. The formatting helpers read that state to pick a plural form for counts
 * and amounts. The currency getters read the map with non-null assertions, so one of the apply
 * functions must have supplied it before any formatting call, and isConfigured reports whether
 * that has happened. The object also gathers Markwon rendering with colored bold text, WebView
 * setup, the support email, response error handling and guarded execution.
 */
package app.localization

import appconfig.AppConfigHolder as AppSettings

import app.dialog.noInternetAlert
import app.dialog.textAlert

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme

import logging.ErrorLogger

import mail.sendEmail

import ColorUtils.isOnline

import app.prefs.AppPrefKey
import app.prefs.UserPrefKey

import io.noties.markwon.core.spans.StrongEmphasisSpan

import app.ui.showToast

import analytics.Analytics
import ColorUtils.ResourceHelper.getColor
import ColorUtils.ResourceHelper.getString

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.network.models.base.AppConfigBaseResponse
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.main.AppConfigResponse

import gift.freecards.apex.R

import kotlin.math.ceil
import kotlin.math.floor

import org.commonmark.node.StrongEmphasis

import retrofit2.Response

object AppHelper {

//region Variables

/**
 * Map values and keys:
 * - ONE
 * - FEW
 * - MANY
 */
lateinit var currencyMap: Map<String, String>
/**
 * Reading this before a config assigns it throws UninitializedPropertyAccessException, which
 * isConfigured catches.
 */
lateinit var gameName: String
/**
 * Stays null until a config supplies currencyPlural, and currencyPluralOrDefault then falls back
 * to the MANY form.
 */
var pluralCurrencyName: String? = null

/**
 * Shared markdown renderer
 */
private val markdownRenderer = buildMarkwon(
    getColor(R.color.tools_spannable_default_foreground_color),
    links = getColor(R.color.tools_spannable_default_links_text_color)
)

//endregion

//region Main Logic

@Suppress("unused") val gameNameAlias: String
    get() = gameName

/**
 * A non-blank string resource always wins. Otherwise, with checkAppConfig set and the feminine
 * flag on, it returns the plural name or MANY, and in every other case MANY.
 */
@Suppress("unused")
fun currencyNameForReward(checkAppConfig: Boolean = false): String {
    val rewardName = getString(R.string.main_object_of_reward)
    return if (rewardName.isBlank()) {
        if (checkAppConfig) {
            return if (AppSettings.IS_CURRENCY_NAME_FEMININE) {
                currencyPluralOrDefault()
            }
            else currencyMany()
        }
        currencyMany()
    }
    else rewardName
}

/**
 * Only non-null config fields overwrite state, so a partial config keeps earlier values. The
 * preference writes below call the currency getters and read gameName, so they throw if the map
 * lacks a key or the title was never assigned.
 */
fun applyMainAppConfig(appConfig: AppConfigResponse) {
    appConfig.localization?.currency?.let { currencyMap = it }
    appConfig.localization?.currencyPlural?.let { pluralCurrencyName = it }
    appConfig.gameTitle?.let { gameName = it }

    AppPrefKey.currencyOne.setString(currencyOne())
    AppPrefKey.currencyFew.setString(currencyFew())
    AppPrefKey.currencyMany.setString(currencyMany())
    AppPrefKey.gameName.setString(gameName)
    AppPrefKey.currencyPlural.setString(pluralCurrencyName)
}

/**
 * Same steps as applyMainAppConfig, for the base response type.
 */
fun applyAppConfig(appConfig: AppConfigBaseResponse) {
    appConfig.localization?.currency?.let { currencyMap = it }
    appConfig.localization?.currencyPlural?.let { pluralCurrencyName = it }
    appConfig.gameTitle?.let { gameName = it }

    AppPrefKey.currencyOne.setString(currencyOne())
    AppPrefKey.currencyFew.setString(currencyFew())
    AppPrefKey.currencyMany.setString(currencyMany())
    AppPrefKey.gameName.setString(gameName)
    AppPrefKey.currencyPlural.setString(pluralCurrencyName)
}

/**
 * Returns false instead of throwing while either lateinit property is unset, and also when the map
 * is empty or the title is blank.
 */
fun isConfigured(): Boolean {
    try {
        return currencyMap.isNotEmpty() && (gameName.isNullOrBlank().not())
    } catch (e: UninitializedPropertyAccessException) {
    }
    return false
}

/**
 * checkInternet hands the lambda back only when online, so call runs just then; offline a toast is
 * shown and call never runs.
 */
fun runIfOnline(call: () -> Unit) = checkInternet(call)?.invoke()
fun sendSupportEmail(context: Context, userId: String, userMessage: String?, emailTo: String?) {
    try {
        // With showNumber false this is only the plural word for 100, which goes into the subject
        // tag.
        val hundredWords = formatDefaultCount()
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val currentNetworkServerName = UserPrefKey.psLabel.getString()
        val androidVersion = Build.VERSION.SDK_INT
        sendEmail(
            context,
            emailTo,
            getString(R.string.support_email_subject_mask) + " [apex | $hundredWords] app name - $appName, user id - $userId, android version - $androidVersion, android id - $deviceId",
            "Build version: 1.0.75\n<br>\nCurrent server: $currentNetworkServerName\n<br>\nMESSAGE: $userMessage",
            buildAppUri()
        )
        // Logged only when sendEmail returns normally; any exception, such as having no mail
        // client, logs an error and shows a toast instead.
        Analytics.logEvent("send_support_email")
    } catch (e: Exception) {
        Analytics.logError("Send Support Email Error", e)
        showToast(R.string.main_base_no_email_clients_message)
    }
}

/**
 * Returns false when the response has a body, meaning there was nothing to handle, and true
 * otherwise. A null response skips parsing and goes straight to the no-internet alert with the
 * retry callback.
 */
fun <T : BaseResponse> handleResponseError(
    response: Response<T>?,
    context: Context,
    tryAgainFunc: () -> Unit
): Boolean {
    val isSuccess = response?.body() != null
    if (isSuccess) return false

    // The error body can be read only once
    val message = response?.errorBody()?.string()?.let { parseBaseResponse(it) }?.exception?.message
    // A server message parsed from the error body is shown as a toast; an absent or unparseable
    // body falls through to the alert.
    if (message != null) {
        showToast(message, 1)
        return true
    }

    noInternetAlert(context, tryAgainFunc)
    return true
}

val appName: String
    get() = getString(com.tapr.R.string.app_name)

fun supportEmail(): String {
    return "info@mail.example"
}
//endregion

//region Features

fun TextView.highlightText(text: String, foreground: Int? = getColor(R.color.highlight_text_span_color), background: Int? = null, links: Int? = getColor(R.color.highlight_text_span_color)) {
    // Builds a new renderer on each call because the colors vary per call; renderMarkdownInto
    // reuses the shared one.
    buildMarkwon(foreground, background, links).setMarkdown(this, text)
}

fun TextView.renderMarkdownInto(text: String) {
    markdownRenderer.setMarkdown(this, text)
}

fun String.toMarkdown(): Spanned {
    return markdownRenderer.toMarkdown(this)
}

fun configureWebView(
    webView: WebView?,
    webViewClient: WebViewClient? = null,
    touchListener: View.OnTouchListener? = null
) {
    webView?.clearFormData()
    webView?.webChromeClient = WebChromeClient()
    webViewClient?.let { webView?.webViewClient = webViewClient }
    webView?.setInitialScale(100)
    webView?.isVerticalScrollBarEnabled = false
    webView?.isHorizontalScrollBarEnabled = false
    touchListener?.let { webView?.setOnTouchListener(it) }

    // webView must be non-null by this point, since the settings block is not guarded like the
    // calls above.
    webView!!.settings.apply {
        // CookieManager is process-wide, so this turns cookies off for every WebView in the app,
        // not only this one.
        CookieManager.getInstance().setAcceptCookie(false)
        setSaveFormData(false)
        setSavePassword(false)
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = false
        cacheMode = WebSettings.LOAD_NO_CACHE
    }
}

fun currencyPluralOrDefault(): String {
    return pluralCurrencyName ?: currencyMany()
}

fun currencyManyName(): String {
    return currencyMany()
}

//endregion

//region Common Functions

fun runSafely(func: () -> Unit) {
    try {
        func.invoke()
    } catch (e: Exception) {
        ErrorLogger.log(e, "Error when safe call!")
        textAlert(IxriTecApplication.instance, "Internal error!")
    }
}
/**
 * Returns null on failure, so a call that legitimately returns null cannot be told apart from one
 * that threw.
 */
fun <T> callSafely(call: () -> T): T? {
    return try {
        call.invoke()
    } catch (e: Exception) {
        ErrorLogger.log(e, "Error when safe call!")
        null
    }
}

/**
 * Returns [value] when the device is online, otherwise shows a toast and returns null.
 */
fun <T> checkInternet(value: T): T? {
    if (!IxriTecApplication.appContext.isOnline) {
        showToast(R.string.main_base_no_internet_message)
        return null
    }
    return value
}

/**
 * A whole value uses the integer rule, so 5.0 prints "5" with MANY. A fractional value prints one
 * decimal and uses formatThirdsPlural, so 2.5 prints "2.5" with MANY.
 */
fun formatAmount(formatAmount: Double): String {
    return if (floor(formatAmount) == formatAmount) {
        "%d %s".format(formatAmount.toInt(), streamPostfixForNumber(formatAmount.toInt()))
    }
    else {
        "%.1f %s".format(formatAmount, formatThirdsPlural(formatAmount))
    }
}

@Suppress("unused")
fun formatDecimal(formatAmount: Double, real: Boolean = true, showPrecision: Boolean = true): String {
    return if (real) {
        return if (showPrecision) {
            "%.2f %s".format(formatAmount, formatThirdsPlural(formatAmount))
        }
        else {
            "%s %s".format(formatAmount, streamPostfixForNumber(formatAmount.toInt()))
        }
    }
    else formatThirdsPlural(formatAmount)
}
/**
 * For example, 22 gives "22" with FEW; with showNumber false only the word is returned.
 */
fun formatCount(formatAmount: Int, showNumber: Boolean = true): String {
    return if (showNumber) {
        "%d %s".format(formatAmount, streamPostfixForNumber(formatAmount))
    }
    else {
        streamPostfixForNumber(formatAmount)
    }
}

/**
 * Same as formatCount, but the chosen form is cut after its first space.
 */
fun formatCountWithNumber(formatAmount: Int, showNumber: Boolean = true): String {
    return if (showNumber) {
        "%d %s".format(formatAmount, streamPostfixForNumber(formatAmount, true))
    }
    else {
        streamPostfixForNumber(formatAmount, true)
    }
}

/**
 * 100 % 100 is 0, outside 11..14, and 100 % 10 is 0, so this yields the MANY form alone.
 */
fun formatDefaultCount(): String = formatCount(formatAmount = 100, showNumber = false)
/**
 * The MANY form with the text up to its first space removed.
 */
fun formatHundredWords(): String = formatCountWithNumber(100, showNumber = false)
fun buildAppUri(appId: String = "com.example.app"): Uri {
    return Uri.parse("market://details?id=$appId")
}

fun usernameType(): String {
    return getString(R.string.username_type)
}

//endregion

//region Private Functions for all module

private fun streamPostfixForNumber(postfix: Int, removeVolley: Boolean = false): String {
    // Picks the plural form by the last digits: 1, 21 and 101 take ONE; 2-4, 22-24 take FEW; 11-14
    // and everything else take MANY. For example, 11 gives MANY and 21 gives ONE. 12-14 end in
    // 2-4, but they get MANY here.
    return when {
        (postfix) % 100 in 11..14 -> {
            // Kotlin's % keeps the sign, so every negative count misses the ONE and FEW branches
            // and ends in MANY.
            currencyMany()
        }
        (postfix) % 10 == 1 -> currencyOne()
        ((postfix) % 10 >= 2) && ((postfix) % 10 < 5) -> currencyFew()
        else -> currencyMany()
    }.let {
        // With removeVolley, a form "a b" becomes "b"; a form without a space is returned
        // unchanged.
        if (removeVolley && it.contains(' ')) it.substring(it.indexOf(' ') + 1) else it
    }
}

/**
 * The ONE/FEW branch is reached only when ceil and floor of amount/3 match, that is, for multiples
 * of three: 3.0 gives FEW, while 6.0, 0.0, 1.0 and 2.5 all give MANY.
 */
private fun formatThirdsPlural(formatAmount: Double, removeVolley: Boolean = false): String {
    return when {
        ceil(formatAmount/3) == floor(formatAmount/3) -> {
            if (formatAmount == 1.0) currencyOne() else (if (formatAmount >= 2.0 && formatAmount <= 4.0) currencyFew() else currencyMany())
        }
        else -> currencyMany()
    }.let {
        if (removeVolley && it.contains(' ')) it.substring(it.indexOf(' ') + 1) else it
    }
}

fun currencyMany(): String {
    // Throws NullPointerException when the key is missing, and
    // UninitializedPropertyAccessException when no config has set the map; currencyFew and
    // currencyOne behave the same way.
    return currencyMap["MANY"]!!
}

/**
 * Keeps the text after the first space of the plural name, or of MANY when there is none; a name
 * without a space comes back whole.
 */
val currencyNameWithoutPrefix: String get() {
    return currencyPluralOrDefault().let {
        val index = it.indexOfFirst { char -> char == ' ' }
        if (index == -1) {
            return@let it
        }

        return@let it.substring(index + 1)
    }
}

fun currencyFew(): String {
    return currencyMap["FEW"]!!
}

fun currencyOne(): String {
    return currencyMap["ONE"]!!
}

/**
 * Any exception from the parser, such as malformed JSON, yields null, so callers only have to
 * check for null.
 */
fun parseBaseResponse(bodyString: String?): BaseResponse? = try {
    JsonProvider.parser().fromJson(bodyString, BaseResponse::class.java)
}
catch (e: Exception) {
    null
}

/**
 * Each non-null color adds its own plugin, and a null color leaves the builder unchanged. The span
 * factories add StrongEmphasisSpan next to the color span so bold text stays bold.
 */
private fun buildMarkwon(
    foreground: Int? = null,
    background: Int?   = null,
    links: Int?      = null
): Markwon {
    // The application instance is the context, so no renderer, including the shared one built when
    // the object loads, is tied to an activity.
    var builder = Markwon.builder(IxriTecApplication.instance)
    builder = links?.let { linksColor ->
        builder.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.linkColor(linksColor)
            }
        })
    } ?: builder
    builder = background?.let { bg ->
        builder.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                builder.setFactory(StrongEmphasis::class.java) { _, _ -> arrayOf<Any>(BackgroundColorSpan(bg), StrongEmphasisSpan()) }
            }
        })
    } ?: builder
    builder = foreground?.let { fg ->
        builder.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                builder.setFactory(StrongEmphasis::class.java) { _, _ -> arrayOf<Any>(ForegroundColorSpan(fg), StrongEmphasisSpan()) }
            }
        })
    } ?: builder
    return builder.build()
}
//endregion
}
