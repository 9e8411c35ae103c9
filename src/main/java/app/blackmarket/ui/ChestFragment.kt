/*
 * Runs a paid chest-opening screen. On start it loads the chest settings and shows the price,
 * jackpot chance and jackpot sum, or a locked state if no attempt is allowed. Tapping the chest
 * checks the balance and connectivity, then shows an ad; when the ad is watched or waiting for it
 * times out, the attempt request and the opening animation start together. Two flags let whichever
 * of the two finishes last reveal the prize. The result then decides whether a new chest can be
 * prepared. The fragment is retained, so a result that has already arrived is redrawn when the
 * view is recreated.
 */
package app.blackmarket.ui

import ColorUtils.asAnim
import ColorUtils.ResourceHelper
import ColorUtils.ResourceHelper.getColor
import ColorUtils.getString as asString
import ColorUtils.isTablet
import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import animations.CustomInterpolator
import animations.SimpleAnimationListener
import app.dialog.noInternetAlertIfOfflineForFragment
import app.dialog.showResponseErrorDialog
import app.dialog.showResponseErrorForFragment
import app.localization.AppHelper.formatAmount
import app.localization.AppHelper.formatHundredWords
import app.localization.AppHelper.parseBaseResponse
import app.localization.AppHelper.renderMarkdownInto
import app.localization.AppHelper.toMarkdown
import app.messages.MessageTexts
import app.network.Network2
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import app.twitch.AdState
import app.ui.createFragmentDialog
import app.ui.disableClick
import app.ui.enableClick
import app.ui.makeGone
import app.ui.makeInvisible
import app.ui.makeVisible
import app.ui.showToast
import app.ui.binding.ChestFragmentBinding
import com.ixritec.common.gui.base.BaseBindingFragment2
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import com.ixritec.common.network.models.chest.ChestPrizeDto
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import com.ixritec.common.network.models.chest.jackpotPaymentInWhole
import gift.freecards.apex.R
import invite.InviteLayouts
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The second constructor argument is the screen title, resolved from a string resource when the
 * fragment is constructed.
 */
class ChestFragment : BaseBindingFragment2<ChestFragmentBinding>(
    R.layout.fragment_chest,
    R.string.main_menu_chest_title.asString()
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ChestFragmentBinding =
        { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
            ChestFragmentBinding.inflate(inflater, parent, attach)
        }

    /**
     * Holds the last successful attempt until a new chest is prepared; while it is set, onStart
     * skips reloading settings and the view is rebuilt from it.
     */
    private var lastAttemptResponse: ChestAttemptResponse? = null
    /**
     * Replaced by the settings returned with each attempt, so later price and canAttempt checks
     * use the server's latest values.
     */
    private var chestSettings: ChestSettingsResponseDto? = null
    private var chestPrize: ChestPrizeDto? = null

    /**
     * Set when the opening animation has ended; if the attempt result is not in yet, it tells
     * showAttemptResult to reveal the prize itself.
     */
    private var pendingResultShow = false
    /**
     * Set when the attempt result has been bound; if the animation is still running, it tells the
     * animation end callback to reveal the prize.
     */
    private var resultReady = false

    private lateinit var chestScaleAnimation: ScaleAnimation
    private lateinit var chestChangeAnimation: Animation
    private lateinit var prizeTitleAnimation: AnimationSet
    private lateinit var chestErrorAnimation: ScaleAnimation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fields above across configuration changes, which the restore branch in
        // onBindingCreated depends on.
        retainInstance = true
        activityCallbacks.addAll(InviteLayouts.fourthItems)
    }

    override fun onStart() {
        super.onStart()

        // A result is already on screen, and fetching settings again would redraw the title over
        // it.
        if (lastAttemptResponse != null) return

        runWhenAuthorized {
            doAsyncAndThenUi(
                { Network2.getChestSettings() },
                { handleSettingsResult(it) }
            )
        }
    }

    override fun onAdStatesChanged(changedStates: List<AdState>) {
        super.onAdStatesChanged(changedStates)

        changedStates.forEach { state ->
            when (state) {
                // Both outcomes lead to the same opening; a skipped ad only gives back the tap
                // that onOpenChestClicked disabled.
                AdState.AD_WAITING_TIMEOUT, AdState.AD_WATCHED -> startChestOpening()
                AdState.AD_SKIPPED -> binding.chestSwitcher.enableClick() // If skipped, unlock button
                else -> {}
            }
        }
    }

    override fun ChestFragmentBinding.onBindingCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        progressBar.makeVisible()

        helpButtonIv.setOnClickListener { showHelpToast(it) }
        helpIv.setOnClickListener { showHelpAlert(it) }
        openNewChestBtn.setOnClickListener(openChestListener)
        chestSwitcher.setOnClickListener(chestClickListener)

        setupAnimations(this)

        // Assumes a stored balance; getLong() returning null throws here.
        balanceTv.text = UserPrefKey.balance.getLong()!!.formatMoney()

        // Restores a retained result after the view is recreated. showAttemptResult sets
        // resultReady, which is cleared again so a later animation end cannot reveal it twice, and
        // the text and buttons are drawn directly without the title animation.
        lastAttemptResponse?.let {
            chestCl.makeVisible()
            progressBar.makeGone()
            prizeTextViewFl.makeVisible()
            showAttemptResult(it)
            resultReady = false
            updatePrizeView(this)
        }
    }

    private fun setupAnimations(binding: ChestFragmentBinding) {
        binding.chestSwitcher.inAnimation =
            android.R.anim.fade_in.asAnim(300)
        binding.mainTitleTv.inAnimation =
            android.R.anim.fade_in.asAnim(300)
        binding.chestSwitcher.outAnimation =
            android.R.anim.fade_out.asAnim(300)
        binding.mainTitleTv.outAnimation =
            android.R.anim.fade_out.asAnim(300)

        // fillAfter keeps the switcher in its reset end state after the animation instead of
        // jumping back.
        chestChangeAnimation = R.anim.chest_reset_anim.asAnim(300).apply {
            interpolator = CustomInterpolator()
            fillAfter = true
        }

        chestScaleAnimation = (R.anim.chest_open_animation.asAnim(300) as ScaleAnimation).apply {
            interpolator = CustomInterpolator()
            setAnimationListener(chestAnimationListener)
        }

        chestErrorAnimation = R.anim.chest_title_error_animation.asAnim(300) as ScaleAnimation
        chestErrorAnimation.fillAfter = true

        prizeTitleAnimation = R.anim.chest_title_update_anim.asAnim(300) as AnimationSet
        // The final title text and the next-step buttons appear only after the prize title
        // animation ends.
        prizeTitleAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                updatePrizeView(binding)
            }
        })
    }

    /**
     * Runs when the opening animation ends. If the result is already bound, both flags are cleared
     * and the prize is shown; otherwise a spinner shows until handleAttemptResult arrives.
     */
    private val chestAnimationListener = object : SimpleAnimationListener() {
        override fun onAnimationEnd(animation: Animation) {
            pendingResultShow = true
            if (resultReady) {
                resultReady = false
                pendingResultShow = false
                showPrizeTitle(binding)
            } else {
                binding.chestProgressBar.makeVisible()
            }
        }
    }

    //region Animation

    private fun showPrizeTitle(binding: ChestFragmentBinding) {
        // Flips the switcher to its other child, then animates and shows the prize caption over
        // it.
        binding.chestSwitcher.showNext()
        binding.prizeTextViewFl.startAnimation(prizeTitleAnimation)
        binding.prizeTextViewFl.makeVisible()
    }

    //endregion

    private fun onOpenNewChestClicked(_v: View) {
        // Clearing the result lets onStart load settings normally again.
        lastAttemptResponse = null
        binding.openNewChestBtn.disableClick()

        val chestSettings = chestSettings
        binding.chestWithPrizeIv.setImageResource(R.drawable.chest_closed)
        binding.chestSwitcher.startAnimation(chestChangeAnimation)
        // Together with the reset animation, this flips the switcher back to the closed chest
        // shown by the image set above.
        binding.chestSwitcher.showNext()

        if (chestSettings != null) {
            bindChestSettings(binding, chestSettings)
            // The jackpot amount and formatHundredWords() are wrapped in ** so that part of the
            // title renders in bold.
            binding.infoSwitcher.showNext()

            val text = ResourceHelper.getString(R.string.chest_main_title,
                "**${chestSettings.jackpotPaymentInWhole}",
                "${formatHundredWords()}**")
            binding.mainTitleTvText.renderMarkdownInto(text.strippedNewLines())
        }

        binding.prizeTextViewFl.makeInvisible()
        binding.chestSwitcher.enableClick()
        // Restores the opening action, because updatePrizeView pointed the chest tap at preparing
        // a new chest.
        binding.chestSwitcher.setOnClickListener(chestClickListener)
    }

    private val openChestListener = View.OnClickListener { onOpenNewChestClicked(it) }
    private val chestClickListener = View.OnClickListener { onOpenChestClicked(it) }

    private fun onOpenChestClicked(v: View) {
        // Blocks repeated taps while the checks and the ad run; each early return below enables it
        // again.
        binding.chestSwitcher.disableClick()

        val balance = UserPrefKey.balance.getLong()!!
        // Assumes settings have loaded; the chest is only clickable after handleSettingsResult or
        // an attempt has stored them.
        val chestSettings = chestSettings!!
        if (balance < chestSettings.expense) {
            showToast(MessageTexts.notEnoughMoneyError)
            binding.chestSwitcher.enableClick()
            return
        }

        // A non-null return means the offline alert was shown; its retry button repeats this same
        // click.
        if (noInternetAlertIfOfflineForFragment(tryAgain = {
            v.callOnClick()
        }) != null) {
            binding.chestSwitcher.enableClick()
            return
        }

        // The chest opens once the rewarded ad is watched or waiting for it times out (onAdStatesChanged).
        showAd()
    }

    private fun showHelpToast(v: View) {
        showToast(R.string.chest_help_info_message)
    }

    private fun showHelpAlert(v: View) {
        createFragmentDialog {
            setMessageResId(R.string.chest_help_info_text)
            setCancelButton { }
            setPositiveButton(R.string.main_base_complete_tasks_button) { showOffers() }
            setOnShowListener { dialog: AlertDialog ->
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(getColor(android.R.color.darker_gray))
            }
        }.show()
    }

    private fun startChestOpening() {
        binding.chestSwitcher.disableClick()

        // Request and animation start together; the two flags decide which of handleAttemptResult
        // and chestAnimationListener reveals the prize.
        runWhenAuthorized {
            doAsyncAndThenUi(
                { Network2.getChestAttempt() },
                { handleAttemptResult(it) }
            )
        }

        // Attached again each time because handleChestFailure removes it.
        chestScaleAnimation.setAnimationListener(chestAnimationListener)
        binding.chestSwitcher.startAnimation(chestScaleAnimation)
    }

    //region Handlers

    private fun handleSettingsResult(
        result: Response<ChestSettingsResponseDto>?
    ) {
        binding.progressBar.makeGone()

        // On failure unwrapResponse has already shown a specific message, and a generic error
        // follows as well.
        val settings = unwrapResponse(result) ?: run {
            showResponseErrorForFragment(null, null)
            return
        }

        chestSettings = settings
        // The next free-attempt time is stored even when opening is not allowed now.
        AppPrefKey.millisToNextChest.setLong(settings.nextFreeLotteryAttempt)

        if (!settings.canAttempt) {
            showOpenButton(binding)
            return
        }

        showChestSettings(binding, settings)
    }

    private fun handleAttemptResult(
        result: Response<ChestAttemptResponse>?
    ) {
        // Hides the spinner that the animation end may have shown while waiting.
        binding.chestProgressBar.makeGone()

        val attempt = unwrapResponse(result)

        if (attempt != null) {
            lastAttemptResponse = attempt
            showAttemptResult(attempt)
        } else {
            handleChestFailure()
        }
    }

    private fun handleChestFailure() {
        // Clears the waiting state so a later result cannot reveal a prize from this failed
        // attempt.
        pendingResultShow = false
        binding.chestSwitcher.enableClick()
        binding.chestSwitcher.setOnClickListener(chestClickListener)

        // Animation.cancel() reports the end to a set listener, so the listener is removed first
        // so that the end is not treated as a finished opening.
        chestScaleAnimation.setAnimationListener(null)
        chestScaleAnimation.cancel()
        binding.chestSwitcher.startAnimation(chestErrorAnimation)
    }

    //endregion

    private fun showOpenButton(binding: ChestFragmentBinding) {
        binding.chestCl.makeVisible()
        binding.cantOpenTodayTv.makeVisible()
        binding.infoSwitcher.makeGone()
        // Both entry points are disabled; the user can only read the cannot-open-today message.
        binding.openNewChestBtn.disableClick()
        binding.chestSwitcher.disableClick()
    }

    private fun showChestSettings(
        binding: ChestFragmentBinding,
        settings: ChestSettingsResponseDto
    ) {
        bindChestSettings(binding, settings)

        var text = MessageTexts.getChestMainTitle(settings.jackpotPaymentInWhole)

        // In landscape the line breaks are removed from the title; strippedNewLines does the same
        // on tablets.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            text = text.replace("\n", "")
        }

        binding.mainTitleTvText.renderMarkdownInto(text.strippedNewLines())

        binding.chestCl.makeVisible()
    }

    private fun bindChestSettings(binding: ChestFragmentBinding, settings: ChestSettingsResponseDto) {
        // Shows the rate as a percentage cut to two decimals: 0.01234 becomes 123.4, then 123,
        // then 1.23, shown as "1.23%".
        val percent = (settings.jackpotWinRate * 10000).toInt() / 100f
        binding.jackpotChanceTv.text = "**$percent%**".toMarkdown()
        binding.openPriceTv.text = settings.expense.formatMoney()
        binding.jackpotSumTv.text = settings.jackpotPayment.formatMoney()
    }

    private fun showAttemptResult(result: ChestAttemptResponse) {
        // The attempt response carries fresh settings and the prize; later checks read these
        // fields through !!.
        chestSettings = result.lotteryInfoData

        chestPrize = result.prizeData
        UserPrefKey.balance.setLong(result.userBalance)

        binding.balanceTv.text = result.userBalance.formatMoney()

        // A prize name missing from prizeIconMap falls back to the money chest image.
        val chestDrawable = prizeIconMap[chestPrize!!.name]?.second ?: R.drawable.chest_some_money
        binding.chestWithPrizeIv.setImageResource(chestDrawable)

        // A zero payment shows the sad icon instead of an amount.
        if (chestPrize!!.payment == 0L) {
            binding.prizeTv.makeGone()
            binding.sadIv.makeVisible()
        } else {
            val text = "+" + chestPrize!!.payment.formatMoney()
            // Each space in the formatted amount becomes a line break, so the amount wraps inside
            // the chest.
            binding.prizeTv.text = text.replace(' ', '\n')
            binding.prizeTv.makeVisible()
            binding.sadIv.makeGone()
        }

        resultReady = true

        // An expense of zero or less is stored as a free next attempt.
        val hasFreeAttempt = chestSettings!!.expense <= 0
        AppPrefKey.hasFreeLotteryAttempt.setBoolean(hasFreeAttempt)
        AppPrefKey.millisToNextChest.setLong(chestSettings!!.nextFreeLotteryAttempt)

        // The animation has already ended, so this call reveals the prize instead of the animation
        // callback.
        if (pendingResultShow) {
            resultReady = false
            pendingResultShow = false

            showPrizeTitle(binding)
        }
    }

    private fun updatePrizeView(binding: ChestFragmentBinding) {
        // Only NO_PRIZE reads its text from prizeIconMap; other names get a prize text built from
        // the integer-divided payment, for example 2550 becomes 25.
        if (chestPrize!!.name == "NO_PRIZE") {
            val text = prizeIconMap[chestPrize!!.name]!!.first.asString()
            binding.mainTitleTvText.text = text.strippedNewLines()
        } else {
            val prize = chestPrize!!.payment.toInt() / 100
            val text = MessageTexts.getLotteryPrizeText(chestPrize!!.name, prize)
            binding.mainTitleTvText.text = text.strippedNewLines()
        }

        // If another attempt is allowed, the action buttons are switched in, and a chest tap now
        // prepares a new chest instead of opening one.
        if (chestSettings!!.canAttempt) {
            binding.infoSwitcher.showNext()
            val clickViews = listOf(binding.openNewChestBtn, binding.chestSwitcher)
            clickViews.forEach { it.enableClick() }
            binding.chestSwitcher.setOnClickListener(openChestListener)
        } else {
            showOpenButton(binding)
        }
    }

    //region Helpers

    private fun <T: BaseResponse> unwrapResponse(response: Response<T>?): T? {
        // Returns the body only for a successful response with a body; every other case returns
        // null after showing a message.
        if (response == null) return null

        val json = response.body()

        if (response.isSuccessful && json != null) {
            return json
        }

        // Reads the error body as text, parses it as a BaseResponse and picks a message from its
        // exception type; unknown or unparsable errors get the generic response dialog.
        val error = response.errorBody().extractError()

        when {
            error.isNotEnoughMoney() -> showToast(MessageTexts.notEnoughMoneyError)
            error.isLotteryTooFast() -> showToast(R.string.chest_too_fast_error_message.asString())
            else -> requireActivity().showResponseErrorDialog(response)
        }

        return null
    }

    private fun ResponseBody?.extractError(): BaseResponse? = parseBaseResponse(this?.string())

    private fun BaseResponse?.isNotEnoughMoney(): Boolean =
        this?.exception?.type == "NOT_ENOUGH_MONEY"

    private fun BaseResponse?.isLotteryTooFast(): Boolean =
        this?.exception?.type == "LOTTERY_TOO_FAST"

    /**
     * On tablets all line breaks are removed so the text fits on one line.
     */
    private fun String.strippedNewLines(): String =
        if (isTablet()) this.replace("\n", "") else this

    /**
     * Converts the amount with MessageTexts.convertToAmount, formats it and wraps it in ** so it
     * renders in bold.
     */
    private fun Long.formatMoney(): Spanned =
        "**${formatAmount(MessageTexts.convertToAmount(this, 1))}**".toMarkdown()

    //endregion

    companion object {
        // Maps a prize name to a pair of title string and chest image; every winning name except
        // JACKPOT shares the money chest image.
        private val prizeIconMap = hashMapOf(
            "NO_PRIZE" to (R.string.chest_no_prize_message to R.drawable.chest_empty),
            "SMALL_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
            "MEDIUM_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
            "BIG_PRIZE" to (R.string.chest_win_congratulations_message to R.drawable.chest_some_money),
            "JACKPOT" to (R.string.chest_win_congratulations_message to R.drawable.chest_jack_pot)
        )
    }
}
