/*
 * Builds the app's user-facing texts by filling localized string resources with values pulled at
 * call time: the currency names and counts from AppHelper, the points currency from GameTools, the
 * app name, the support e-mail and the game alias. Everything lives in one stateless object. The
 * custom getters run on every access, so their text follows whatever resources and configuration
 * are current. Several texts pick one of two resource variants from
 * PaySystemRepository.isSelected. Balances are treated as hundredths and pass through
 * convertToAmount before display, and counts for feminine currency nouns go through
 * formatCurrencyCount.
 */
package app.messages

import app.game.GameTools
import app.localization.AppHelper.appName
import app.localization.UserSession
import app.localization.AppHelper.currencyMany
import app.localization.AppHelper.currencyManyName
import app.localization.AppHelper.currencyNameWithoutPrefix
import app.localization.AppHelper.currencyPluralOrDefault
import app.localization.AppHelper.formatCount
import app.localization.AppHelper.formatCountWithNumber
import app.localization.AppHelper.formatDecimal
import app.localization.AppHelper.formatDefaultCount
import app.localization.AppHelper.formatHundredWords
import app.localization.AppHelper.gameNameAlias
import app.localization.AppHelper.isConfigured
import app.localization.AppHelper.supportEmail
import app.localization.AppHelper.usernameType
import app.prefs.UserPrefKey
import appconfig.AppConfigHolder as AppSettings
import ColorUtils.ResourceHelper.getString
import ColorUtils.ResourceHelper.getString as formatString
import ColorUtils.ResourceHelper.getString as getLocalizedString
import com.ixritec.common.network.models.withdrawal.WithdrawalDto
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason
import gift.freecards.apex.R
import java.util.Date

object MessageTexts {

    fun getTopUserScopeText(place: Int, points: Int?): String {
        // The points value may be null and is handed to the format as is. The finished string is
        // upper-cased with the default locale.
        return getString(R.string.game_top_user_scope, place, points, GameTools.getPointsCurrency(), ).uppercase()
    }

	/**
	 * getNotReadyReasonText builds the same text, with the same three arguments, for
	 * GAME_UID_NOT_DEFINED.
	 */
	val withdrawalFailedUsernameMessage: String get() = getString(
        R.string.main_event_withdrawal_failed_specify_username_message,
        currencyManyName(), usernameType(), gameNameAlias
    )

	val promoCodeLabel: String get() {
        // The extra word is a separate resource, fetched first and placed after the plural
        // currency name as the second format argument.
        var currencyWord = getLocalizedString(R.string.enter_code_promo_code_label_bonus_ru_word)
        return getString(R.string.enter_code_promo_code_label, currencyPluralOrDefault(), currencyWord)
    }

	fun getFrequencyCompleteTitle(count: Int): String = getString(
        R.string.game_popup_frequency_complete_title,
        count
    )

	val notEnoughMoneyError: String get() = getString(
        R.string.chest_not_enough_money_error_message,
        formatDefaultCount()
    )

	val privacyPolicyTermsText: String get() = getString(
        R.string.main_base_privacy_policy_terms_of_use_check_label,
        appName,
        "https://api.rewards.example/app/privacy-policy", "https://api.rewards.example/app/agreement"
    )

	/**
	 * The bold markers are split across two arguments, so the template must put them next to each
	 * other. For example, prize 500 gives "**500" and the hundred-words text with "**" appended.
	 */
	fun getChestMainTitle(prize: Long): String = getString(
        R.string.chest_main_title,
        "**" + prize,
        formatHundredWords() + "**"
    )

    fun getGameStartTitle(tries: Double) = getString(
        R.string.game_popup_start_title,
        tries.toInt()
    )

	val banAccountMessage: String get() = getString(
        R.string.main_event_ban_account_message,
        supportEmail()
    )

	fun getCashbackEarnedText(coins: Double): String = getString(
        R.string.cashback_all_earned_text,
        coins
    )

	fun getCashbackCounterText(coins: Double): String {
        // formatDecimal does the number formatting here, unlike getCashbackEarnedText, which
        // passes the raw Double to the template.
        val amount = formatDecimal(coins, false)
        return getString(R.string.cashback_counter_text, amount)
    }

    val didntGetRewardText: String get() = getString(R.string.support_didnt_get_reward, currencyPluralOrDefault())

	fun getCashbackMainTitle(amount: Long?, currencyText: String): String {
        var additionalPart = getLocalizedString(R.string.cashback_main_title_additional_ru_word)
        return getString(R.string.cashback_main_title, amount, currencyText, additionalPart)
    }

	val blackmarketRollInsufficientButton: String get() = formatString(
        R.string.blackmarket_roll_card_insufficiently_button_text,
        currencyPluralOrDefault()
    )

	fun getYoutubeVideoUrl(identifier: String): String = getString(R.string.main_youtube_video_url_mask, identifier)

    val usernameNotChangedMessage: String get() = getString(
        R.string.account_username_not_changed_message, gameNameAlias, usernameType()
    )

	fun getMissionsCounterText(
        total: Int?,
        left: Int,
        finished: Int,
        isDaily: Boolean
	): String {
		// Daily and regular counters swap both the template and the meaning of the two arguments.
		val stringResId = if (isDaily) R.string.game_main_item_extra_missions_counter
        else R.string.game_main_item_missions_counter
        // Worked example with total 5, left 2, finished 3. Daily gives arguments (5 - 2 = 3, 3).
        // Regular gives (5, 2). If total is null, the first argument is null in both cases.
        val finalTotal = if (isDaily) finished else left
        val finalLeft = if (isDaily) total?.let { it - left } else total
        return getString(stringResId, finalLeft, finalTotal)
    }

	fun getInvalidUsernameMessage(game: String? = null): String {
        // When a pay system is selected, the message variant that also mentions the server is
        // used.
        val isServerRequired = PaySystemRepository.isSelected
        val stringResId = if (isServerRequired) R.string.main_event_withdrawal_failed_invalid_username_or_server_message
        else R.string.main_event_withdrawal_failed_invalid_username_message
        // The name comes from the explicit argument first, then the stored gameName preference,
        // then usernameType().
        val finalGame = game ?: UserPrefKey.gameName.getString() ?: usernameType()
        return getString(stringResId, currencyPluralOrDefault(), finalGame, gameNameAlias)
    }

	fun getBanTemporarilyMessage(date: Long): String {
        // The date is taken as epoch milliseconds and rendered with the shared
        // DateFormats.dateFormat.
        return getString(R.string.main_event_ban_temporally_message, supportEmail(), appName, DateFormats.dateFormat.format(Date(date)))
    }

	val blackmarketInsufficientTitle: String get() = getString(
        R.string.blackmarket_roll_card_insufficiently_main_title,
        formatDefaultCount()
    )

	fun getBlackmarketWinTitle(title: String?, prize: Int): String {
        val price = formatCount(prize)
        return getString(R.string.blackmarket_roll_card_win_main_title, title, price)
    }

	fun getBlackmarketTitle(prize: Int): String {
        val price = formatCount(prize)
        return formatString(R.string.blackmarket_main_title, price)
    }

	val didntGetCoinsMessage: String get() = getString(
        R.string.support_didnt_get_coins_message,
        appName,
        currencyManyName()
    )

	fun getBlackmarketConfirmation(price: Int, winChance: Int): String {
        // The price goes through the feminine-aware formatter with its number, and the chance gets
        // a percent sign, so 25 becomes "25%".
        val formattedPrice = formatCurrencyCount(price)
        return getString(
            R.string.blackmarket_roll_card_confirmation,
            formattedPrice,
            "$winChance%"
        )
    }

	fun getGameCompleteTitle(earned: Int, place: Int): String = getString(
        R.string.game_popup_complete_title,
        earned,
        place
    )

	fun getPayoutConfirmMessage(item: WithdrawalDto): String? {
        // The template without an account is chosen when no pay system is selected. The account is
        // still passed as the fourth argument either way.
        val stringResId: Int = if (PaySystemRepository.isSelected) {
            R.string.payouts_confirm_payout_message
        } else {
            R.string.payouts_confirm_payout_no_account_message
        }
        val account = item.account
        // The amount prefers paymentInCurrency and falls back to the pay system's minimum sum
        // truncated to Int. With neither, the function returns null and shows nothing.
        val sum = item.paymentInCurrency
            ?: item.paySystem?.minPaymentSumInCurrency?.toInt()
            ?: return null

        val currencyCount = formatCurrencyCount(sum, false)
        // A missing pay system title also yields null, after the count has already been formatted.
        val paySystemName = item.paySystem?.title ?: return null

        // Bold HTML tags are split across arguments: the first opens before the sum, the second
        // closes after the currency word, and the name and account are each wrapped on their own.
        return getString(stringResId, "<b>$sum", "$currencyCount</b>", "<b>$paySystemName</b>", "<b>$account</b>")
    }

    // Feminine currency names take the singular form for counts ending in 1, except 11
    private fun formatCurrencyCount(count: Int, withNumber: Boolean = true): String {
        val isFeminine = AppSettings.IS_CURRENCY_NAME_FEMININE
        // Worked example: 21 gives last 1 and 21 % 100 = 21, so it takes the special branch. 11
        // and 111 both give % 100 = 11 and fall through to formatCount. A negative count has a
        // negative remainder and never matches.
        val last = count % 10
        return if (isFeminine && last == 1 && count % 100 != 11) {
            // With withNumber false, only the currency word is returned, which is how
            // getPayoutConfirmMessage puts the sum and the word in separate bold pieces.
            if (withNumber) "${count} ${currencyPluralOrDefault()}" else "${currencyPluralOrDefault()}"
        } else {
            formatCount(count, withNumber)
        }
    }

	fun getBlankIconPostfixText(points: Int): String = getString(
        R.string.game_top_blank_icon_postfix_text,
        points
    )

	/**
	 * This reuses the support_didnt_get_reward template, with the localized support_code word
	 * where didntGetRewardText puts the plural currency name.
	 */
	val didntGetSupportCodeText: String get() = getString(R.string.support_didnt_get_reward,
        getLocalizedString(R.string.support_code)
    )

	fun getLeaderboardHintText(points: Int): String {
        val reward = GameTools.formatPoints(points)
        return getString(R.string.game_main_info_leaderboard_hint_text, reward)
    }

    val accountsLimitMessage: String get() = getString(
        R.string.main_accounts_limit_exceeded_message,
        formatDefaultCount()
    )

    val streamInstructionSixth: String get() = formatString(
        R.string.cybersport_how_to_start_stream_instruction_sixth,
        gameNameAlias
    )

	val gamesSubtitleText: String get() = getString(R.string.game_main_games_subtitle_text,
        GameTools.getPointsCurrency()
    )

    val temporarilyDisabledMessage: String get() = getString(
        R.string.main_event_withdrawal_failed_temporally_disabled_message,
        formatDefaultCount()
    )

	fun getLevelsCounterText(number: Int, levelNumber: Int): String = getString(
        R.string.game_player_toolbar_levels_counter_text,
        number, levelNumber
    )

	fun getBlackmarketRollText(price: Int): String {
        val formattedPrice = formatCurrencyCount(price)
        return getString(R.string.blackmarket_roll_card_text, formattedPrice)
    }

	/**
	 * Returns null until isConfigured() reports true, so callers must handle the missing title.
	 * offersButtonText follows the same rule.
	 */
	val inviteTitleOrNull: String? get() = if (isConfigured()) getString(R.string.main_menu_invite_title,
        currencyManyName()
    ) else null

	/**
	 * The onboarding rewards are fixed counts (7000 here, and 3000, 12500 and 25000 below), each
	 * formatted by formatCountWithNumber with false.
	 */
	val royalTaskRewardText: String get() = getString(R.string.onb_royal_task_reward,
        formatCountWithNumber(7000, false)
    )

	fun getUsernameEditingMessage(username: String?): String {
        // The same pay-system switch as in getInvalidUsernameMessage picks the variant that
        // mentions a server.
        val stringResId: Int = if (PaySystemRepository.isSelected) {
            R.string.account_username_or_server_editing_message
        } else {
            R.string.account_username_editing_message
        }
        return getString(stringResId, username, currencyPluralOrDefault())
    }

	val offerwallsHintButton: String get() = getString(R.string.offerwalls_hint_button,
        currencyManyName()
    )

	fun getBlackmarketCostText(price: Int): String {
        val formattedPrice = formatCount(price)
        return getString(R.string.blackmarket_card_cost_text, formattedPrice)
    }

	/**
	 * The parameter type allows null, but !! throws NullPointerException for a null profile, so
	 * callers must pass a profile. getInviteSubtitle has the same rule.
	 */
	fun getAccountSubtitle(userProfile: UserSession?): String = getString(R.string.main_menu_account_subtitle,
        userProfile!!.gained
    )

    /**
     * The number 10 is a fixed format argument, not a value read from configuration.
     */
    val cybersportTopText: String get() = getString(R.string.cybersport_top_text, 10)

    val deviceNotSupportedMessage: String get() = getString(
        R.string.main_event_ban_device_not_supported_message,
        supportEmail()
    )

	val offersButtonText: String? get() {
        return if (isConfigured()) {
            getString(R.string.main_menu_offers_button, currencyNameWithoutPrefix).uppercase()
        } else null
    }

	fun getRemainingAmount(userProfile: UserSession): String? {
        // Returns null if the balance or minSum is missing, or if minSum does not parse as a
        // number.
        val balance = userProfile.balance ?: return null
        val amount = MessageTexts.convertToAmount(balance, 1)
        val minSum = userProfile.minSum ?: return null
        val value = minSum.toDoubleOrNull() ?: return null
        // Worked example: balance 12345 at precision 1 gives 123.4, and minSum "200" then gives
        // 76.6. A balance above the minimum clamps to "0.0". The separator follows the default
        // locale.
        return "%.1f".format(maxOf(value - amount, 0.0))
    }

	fun getPromoTimerText(days: Long, hours: Long, minutes: Long): String = getString(R.string.game_info_promo_timer_text,
        days, hours, minutes
	)

	/**
	 * This extension is declared inside the object, so callers need MessageTexts in scope. The
	 * three ban reasons share one message, and the fraud reason reuses geoFraudMessage.
	 */
	fun WithdrawalNotReadyReason.getNotReadyReasonText(): String = when (this) {
        WithdrawalNotReadyReason.WITHDRAWAL_LIMIT_EXCEPTION -> getLocalizedString(
            stringResId = R.string.payouts_limit_exceeded_error_message
        )

        WithdrawalNotReadyReason.FRAUD_ALERT -> geoFraudMessage
        WithdrawalNotReadyReason.INVALID_PAYSYSTEM -> getLocalizedString(
            stringResId = R.string.payouts_invalid_paysystem_message
        )

        WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED -> formatString(
            R.string.main_event_withdrawal_failed_specify_username_message,
            currencyManyName(), usernameType(), gameNameAlias
        )

        WithdrawalNotReadyReason.IP_BANNED -> banAccountMessage
        WithdrawalNotReadyReason.ACCOUNT_BANNED -> banAccountMessage
        WithdrawalNotReadyReason.GAME_NAME_BANNED -> banAccountMessage
    }

    val cybersportMainTitle: String get() = getString(
        R.string.cybersport_main_title,
        gameNameAlias, currencyPluralOrDefault()
    )

	// Balance is kept in hundredths; precision 0 truncates to whole units, 1 to tenths
	fun convertToAmount(balance: Long, precision: Int): Double = when (precision) {
        // Worked example with balance 12345. Precision 0: the integer division gives 123, so
        // 123.0. Precision 1: 1234 / 10.0 = 123.4. Any other precision: 123.45. Integer division
        // truncates toward zero for negative balances too.
        0 -> balance / 100 / 1.0
        1 -> balance / 10 / 10.0
        else -> balance / 100.0
    }

	fun getRestartSubtitle(progress: Int): String = getString(R.string.game_popup_restart_subtitle,
        progress
    )

	fun getInviteSubtitle(userProfile: UserSession?): String = getString(
        R.string.main_menu_invite_subtitle,
        currencyManyName(), userProfile!!.gainedRef
    )

	val leaderboardTipText: String get() = getString(
        R.string.game_main_info_leaderboard_tip_text,
        currencyPluralOrDefault()
    )

	fun getHoursMaskLabel(amount: Long): String = getString(R.string.main_widget_hours_mask_label, amount)

    val usernameNotValidMessage: String get() = getString(
        R.string.account_username_not_valid_message, gameNameAlias, usernameType()
    )

	val privonorQuestion: String get() = getString(R.string.support_faq_privonor_how_much_could_get_question,
        formatDefaultCount()
    )

	fun getCashbackNotReadyText(percentage: Int): String = getString(
        R.string.cashback_not_ready_error_text,
        percentage
    )

	val magicTaskRewardText: String get() = getString(R.string.onb_magic_task_reward,
        formatCountWithNumber(3000, false)
    )

    fun getInviteInfoMessage(referralPercent: String) : String {
        var whichPart = getLocalizedString(
            stringResId = R.string.invite_info_message_which_ru_word
        )

        return getString(
            R.string.invite_info_message,
            gameNameAlias, referralPercent, appName, currencyMany(), whichPart
        )
    }

	val geoFraudMessage: String get() = getString(R.string.main_event_ban_geo_fraud_message,
        supportEmail()
    )

	val inviteCodeLabel: String get() = getString(R.string.enter_code_invite_code_label,
        currencyPluralOrDefault()
    )

	val platinumTaskRewardText: String get() = getString(R.string.onb_platinum_task_reward,
        formatCountWithNumber(12500, false)
    )

	fun getScoreText(score: Int): String = getString(R.string.game_player_toolbar_score_text,
        score
    )

	val diamondTaskRewardText: String get() = getString(R.string.onb_diamond_task_reward,
        formatCountWithNumber(25000, false)
    )

	fun getInviteSharingMessage(refCode: String, gained: Long): String {
        // gained is divided by 100 with integer division, so 2599 shows as 25 before formatting
        // with its number.
        val price = formatCount((gained / 100).toInt(), true)
        // The shared link is the store URL from app configuration.
        val sharingLink = AppSettings.getStoreUrl()
        return getString(R.string.invite_sharing_message, refCode, price, sharingLink)
    }

	fun getFormattedAmount(userProfile: UserSession): String? {
        val balance = userProfile.balance
        // Unlike getRemainingAmount, a missing balance does not return null here; the null amount
        // is passed straight to the formatter.
        val amount = balance?.let { MessageTexts.convertToAmount(it, 1) }
        return "%.1f".format(amount)
    }

    fun getLotteryPrizeText(lotteryPrizeName: String, price: Int): String {
        // Each prize name maps to a message resource and a drawable. Only the message is used
        // here, and the four winning tiers share one template.
        val icons = hashMapOf(
            "NO_PRIZE" to (R.string.chest_no_prize_message to R.drawable.chest_empty),
            "SMALL_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
            "MEDIUM_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
            "BIG_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
            "JACKPOT" to (R.string.chest_win_congratulations_message to R.drawable.chest_jack_pot)
        )
        // A name not in the map makes !! throw NullPointerException, so callers must pass one of
        // the five listed keys.
        val (resId, _) = icons[lotteryPrizeName]!!
        val formattedPrice = formatCount(price, false)
        // The price is passed twice: first as the raw number, then as the currency word formatted
        // without the number.
        return getString(resId, price, formattedPrice)
    }

    fun getWinChanceText(winChance: Int): String {
        return formatString(R.string.blackmarket_win_chance_text, "$winChance%")
    }

    fun getPrivonorWarningMessage(coins: Double): String {
        return getString(
            R.string.offerwalls_privonor_warning_message,
            currencyPluralOrDefault(), formatDefaultCount(), formatDecimal(coins, false)
        )
    }

    fun getRemainingLabelText(userProfile: UserSession): String? {
        // The first call only checks for null. The label then appends a second call to
        // getRemainingAmount, which recomputes the same value from the profile.
        val remaining = getRemainingAmount(userProfile) ?: return null
        val remainingLabel = getLocalizedString(R.string.account_remaining_label)
        return "$remainingLabel ${getRemainingAmount(userProfile)}"
    }

    val streamInstructionEighth: String get() = formatString(
        R.string.cybersport_how_to_start_stream_instruction_eighth,
        gameNameAlias
    )

    fun getEmptyItemsMessage(userProfile: UserSession?): String {
        // minSum is converted to a Double and then truncated to Int, so "150.75" becomes 150. The
        // bold markers are split as in getChestMainTitle.
        val minSum = userProfile?.minSum?.toDouble()?.toInt()
        return getString(
            R.string.payouts_empty_items_message,
            "**$minSum",
            formatHundredWords() + "**"
        )
    }
}
