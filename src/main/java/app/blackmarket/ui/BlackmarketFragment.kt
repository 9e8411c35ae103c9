/*
 * Runs a screen where the user plays a secret card for one pay system, taken from the fragment's
 * arguments. Each new view first shows a spinner. If a rolled outcome is already held, it redraws
 * that outcome; otherwise updateBlackmarketInfo fetches info through Network2.blackmarketPay and
 * onInfoLoaded picks the insufficient or active layout. In the active layout, a click opens a
 * confirmation dialog that calls Network2.withdrawBlackmarket. onRollResult turns that reply into
 * CardRolledStateData through toRolledState and draws it. currentPaySystem must be assigned in
 * onCreate before any network call, and rolledState survives view recreation because the instance
 * is retained.
 */
package app.blackmarket.ui

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import analytics.Analytics
import ColorUtils.ResourceHelper as DpConverter
import app.messages.MessageTexts
import http.ApiResponse
import app.network.Network2
import app.ui.createFragmentDialog
import app.ui.makeAllGone
import app.ui.makeAllVisible
import app.ui.makeGone
import app.ui.makeVisible
import app.ui.setBackgroundTint
import app.ui.showToast
import app.ui.binding.BlackmarketBinding
import app.localization.AppHelper.handleResponseError
import app.localization.AppHelper.highlightText
import app.localization.AppHelper.renderMarkdownInto
import app.localization.AppHelper.toMarkdown
import com.ixritec.common.gui.base.BaseBindingFragment2
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import com.ixritec.common.network.models.blackmarket.BlackmarketTryResult
import com.ixritec.common.network.models.blackmarket.isComplete
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import gift.freecards.apex.R
import invite.InviteLayouts

class BlackmarketFragment : BaseBindingFragment2<BlackmarketBinding>(
    R.layout.blackmarket,
    DpConverter.getString(R.string.main_menu_blackmarket_title)
) {

    /**
     * The pay system whose secret card is played: the "PAY_SYSTEM" argument, which the main menu's
     * navigation or newInstance sets.
     */
    private lateinit var currentPaySystem: PaySystemDto
    /**
     * Gates the button recoloring done in showRolledState, showInsufficientState and
     * showActiveState; while false the button keeps its layout colors.
     */
    private var tintButtons = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BlackmarketBinding = BlackmarketBinding::inflate
    /**
     * Holds everything showRolledState needs to redraw a win or loss, so it can be replayed on a
     * new view without another request; the one listener is attached to both the button and the
     * card image.
     */
    data class CardRolledStateData(val title: Spanned, val imageResource: Int, val buttonText: String, val clickListener: View.OnClickListener)
    /**
     * Set only by showRolledState and cleared by showInsufficientState and showActiveState; a
     * non-null value makes onBindingCreated redraw the outcome instead of fetching.
     */
    private var rolledState: CardRolledStateData? = null

    companion object {
        /**
         * With a null pay system no arguments are set, so onCreate leaves currentPaySystem
         * unassigned.
         */
        fun newInstance(paySystemDto: PaySystemDto?) = BlackmarketFragment().apply {
            if (paySystemDto != null) {
                arguments = bundleOf("PAY_SYSTEM" to paySystemDto)
            }
        }
    }

    override fun BlackmarketBinding.onBindingCreated(view: View, savedInstanceState: Bundle?) {
        activityCallbacks.addAll(InviteLayouts.sixthItems)
        // Hides the content and disables pull-to-refresh; each show*State method re-enables it
        // once data arrives.
        showLoadingState(this)
        refreshLayout.setOnRefreshListener { updateBlackmarketInfo() }
        helpImage.setOnClickListener {
            createFragmentDialog {
                setTitleResId(R.string.main_menu_blackmarket_title)
                setMessageResId(R.string.blackmarket_about)
                setPositiveButton(R.string.blackmarket_roll_card_confirmation_button_text){}
            }.show()
        }
        // Reuses the retained outcome after the view is recreated; otherwise starts the first
        // load.
        rolledState?.also { showRolledState(this, it) } ?: run { updateBlackmarketInfo() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it rolledState and currentPaySystem, across configuration
        // changes while the view is rebuilt.
        retainInstance = true
        arguments?.getParcelable<PaySystemDto>("PAY_SYSTEM")?.let { currentPaySystem = it }
    }

    private fun showRolledState(binding: BlackmarketBinding, stateData: CardRolledStateData) {
        rolledState = stateData
        // 0.2 places the card higher than the 0.4 used by the other states, since the top lists
        // and info rows are hidden here.
        binding.topGuideline.setGuidelinePercent(0.2f)
        binding.scrollView.makeVisible()
        binding.progressBar.makeGone()
        binding.refreshLayout.isEnabled = true
        // Stops a spinner left by a pull-to-refresh whose request ended in this state.
        binding.refreshLayout.isRefreshing = false
        listOf(binding.blackmarketTopLl, binding.blackmarketTopHeaderPager, binding.blackmarketInfoLl).makeAllGone()

        binding.cardImage.setImageResource(stateData.imageResource)
        binding.blackmarketMainTitleTvText.text = stateData.title
        binding.blackmarketRollCardBtn.text = stateData.buttonText
        if (tintButtons) {
            binding.blackmarketRollCardBtn.setBackgroundTint(DpConverter.getColor(R.color.blackmarket_card_rolled_state_color))
            binding.blackmarketRollCardBtn.setTextColor(DpConverter.getColor(R.color.blackmarket_card_rolled_state_text_color))
        }
        binding.blackmarketRollCardBtn.setOnClickListener(stateData.clickListener)
        binding.cardImage.setOnClickListener(stateData.clickListener)
    }

    private fun showLoadingState(binding: BlackmarketBinding) {
        binding.scrollView.makeGone()
        binding.progressBar.makeVisible()
        // Blocks a pull-to-refresh while the spinner is showing.
        binding.refreshLayout.isEnabled = false
    }

    private fun showInsufficientState(binding: BlackmarketBinding, userBlackmarketInfo: BlackmarketCommonResponse) {
        // Clearing it means a recreated view fetches fresh info rather than redrawing an old
        // outcome.
        rolledState = null
        binding.topGuideline.setGuidelinePercent(0.4f)
        binding.scrollView.makeVisible()
        binding.progressBar.makeGone()
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
        listOf(binding.blackmarketTopLl, binding.blackmarketTopHeaderPager).makeAllVisible()
        // The info rows describe the secret card's chance and cost, and this state is reached only
        // when there is no secret card.
        binding.blackmarketInfoLl.makeGone()

        binding.cardImage.setImageResource(R.drawable.blackmarket_insufficiently_card)
        binding.blackmarketMainTitleTvText.renderMarkdownInto(MessageTexts.blackmarketInsufficientTitle)
        binding.blackmarketRollCardBtn.text = MessageTexts.blackmarketRollInsufficientButton
        // The pager shows only winners; the labels and the pager open the full winner or loser
        // list through showTopList.
        binding.blackmarketTopHeaderPager.setItems(userBlackmarketInfo.winners)
        val winnerList = userBlackmarketInfo.winners
        val loserList = userBlackmarketInfo.losers
        binding.luckyLabelText.setOnClickListener {
            showTopList(winnerList, true)
        }
        binding.blackmarketTopHeaderPager.setOnClickListener {
            showTopList(winnerList, true)
        }

        binding.unluckyLabelText.setOnClickListener {
            showTopList(loserList, false)
        }
        if (tintButtons) {
            binding.blackmarketRollCardBtn.setBackgroundTint(DpConverter.getColor(R.color.blackmarket_card_insufficient_state_color))
            binding.blackmarketRollCardBtn.setTextColor(DpConverter.getColor(R.color.blackmarket_card_insufficient_state_text_color))
        }
        // Here the button leads to offers, while the card image only repeats the title as a toast.
        val clickListener = View.OnClickListener { showOffers() }
        binding.blackmarketRollCardBtn.setOnClickListener(clickListener)
        binding.cardImage.setOnClickListener {
            // Removes markdown bold markers so the toast shows plain text.
            val cardTitle = MessageTexts.blackmarketInsufficientTitle.replace("**", "")
            showToast(cardTitle)
        }
    }

    private fun showActiveState(binding: BlackmarketBinding, userBlackmarketInfo: BlackmarketCommonResponse) {
        rolledState = null
        binding.topGuideline.setGuidelinePercent(0.4f)
        binding.scrollView.makeVisible()
        binding.progressBar.makeGone()
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
        listOf(binding.blackmarketTopLl, binding.blackmarketTopHeaderPager, binding.blackmarketInfoLl).makeAllVisible()
        binding.cardImage.setImageResource(R.drawable.blackmarket_unknown_card)
        // With no secret card, only visibility and the unknown-card image change; title, button
        // text and listeners keep whatever an earlier state set.
        userBlackmarketInfo.secretCard?.let { secretCard ->
            val percent = (secretCard.chance * 100).toInt()
            // A pay system without a minimum sum gives 0.0, which caps the shown amount at 0.
            val maxBilling = currentPaySystem.minPaymentSumInCurrency ?: 0.0
            // Balance is divided by 100, so 12345 becomes 123.45.
            val currentBalance: Double = userBlackmarketInfo.user.balance / 100.0
            // The balance, capped at the pay system's minimum payment sum
            val amountBilling = if (currentBalance > maxBilling) maxBilling else currentBalance

            // cost.toInt() truncates, so a cost of 9.9 shows as 9.
            binding.blackmarketMainTitleTvText.renderMarkdownInto(MessageTexts.getBlackmarketTitle(secretCard.cost.toInt()))
            binding.blackmarketInfoWinChanceTv.highlightText(
                text = MessageTexts.getWinChanceText(percent),
                foreground = DpConverter.getColor(R.color.blackmarket_lucky_label_color))

            binding.blackmarketInfoCardCostTv.highlightText(
                text = MessageTexts.getBlackmarketCostText(secretCard.cost.toInt()),
                foreground = DpConverter.getColor(R.color.blackmarket_spanned_text_color))

            // Example: minimum sum 100.0 and balance 12345 give 123.45, capped to 100; balance
            // 5000 gives 50.0, shown as 50. A chance of 0.257 gives percent 25 after truncation.
            binding.blackmarketRollCardBtn.text = MessageTexts.getBlackmarketRollText(amountBilling.toInt())

            binding.blackmarketTopHeaderPager.setItems(userBlackmarketInfo.winners)
            val winnerList = userBlackmarketInfo.winners
            val loserList = userBlackmarketInfo.losers

            binding.luckyLabelText.setOnClickListener {
                showTopList(winnerList, true)
            }
            binding.blackmarketTopHeaderPager.setOnClickListener {
                showTopList(winnerList, true)
            }

            binding.unluckyLabelText.setOnClickListener {
                showTopList(loserList, false)
            }

            // The confirmation reuses the same capped amount and percent shown on screen, so the
            // dialog matches the button text.
            val clickListener = View.OnClickListener {
                blackmarketTry(MessageTexts.getBlackmarketConfirmation(amountBilling.toInt(), percent))
            }
            if (tintButtons) {
                binding.blackmarketRollCardBtn.setBackgroundTint(DpConverter.getColor(R.color.blackmarket_card_default_state_color))
                binding.blackmarketRollCardBtn.setTextColor(DpConverter.getColor(R.color.blackmarket_card_default_state_text_color))
            }
            binding.blackmarketRollCardBtn.setOnClickListener(clickListener)
            binding.cardImage.setOnClickListener(clickListener)
        }
    }

    /**
     * Returns a state only for a BlackmarketCommonResponse whose secret card is complete with a
     * WON or LOSE result. An incomplete card, another result or another response type gives null,
     * and onRollResult then leaves the screen unchanged.
     */
    fun BaseResponse.toRolledState(): CardRolledStateData? {
        return when (this) {
            is BlackmarketCommonResponse -> {
                val isSecretCardCompleted = secretCard?.isComplete ?: false
                val isCardWon = isSecretCardCompleted && secretCard?.result == BlackmarketTryResult.WON
                val isCardLose = isSecretCardCompleted && secretCard?.result == BlackmarketTryResult.LOSE

                val state = when {
                    isCardWon -> {
                        val paySystemTitle = paySystem.title
                        val paySystemCode = paySystem.secretCardMode
                        // A null secretCardMode uses the default name; otherwise the mode is
                        // appended, and that name must match a drawable.
                        var blackmarketWinDrawableName = if (paySystemCode == null) "blackmarket_win_default" else "blackmarket_win_${paySystemCode}"

                        // An identifier of 0 or less, meaning no matching resource was found,
                        // falls back to the default win drawable.
                        val blackmarketWinDrawableId = DpConverter.getIdentifier(blackmarketWinDrawableName).takeIf { it > 0 }
                            ?: R.drawable.blackmarket_win_default

                        // The minimum payment sum is truncated to an int for the title, and 0 is
                        // used when it is null.
                        val winTitle = MessageTexts.getBlackmarketWinTitle(paySystemTitle, paySystem.minPaymentSumInCurrency?.toInt() ?: 0)
                        CardRolledStateData(
                            title = winTitle.toMarkdown(),
                            imageResource = blackmarketWinDrawableId,
                            buttonText = DpConverter.getString(R.string.blackmarket_roll_card_win_button_text),
                            clickListener = View.OnClickListener { openPayouts() }
                        )
                    }
                    isCardLose -> {
                        val mainTitle = DpConverter.getString(R.string.blackmarket_roll_card_lose_main_title)
                        CardRolledStateData(
                            title = mainTitle.toMarkdown(),
                            imageResource = R.drawable.blackmarket_lose_card,
                            buttonText = DpConverter.getString(R.string.blackmarket_roll_card_lose_button_text),
                            clickListener = View.OnClickListener { updateBlackmarketInfo() }
                        )
                    }
                    else -> null
                }
                state
            }
            else -> null
        }
    }

    /**
     * Replaces the container this fragment sits in (its id) with PayoutsFragment and adds it to
     * the back stack, so Back returns here.
     */
    fun openPayouts() {
        val fm = requireActivity().supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.replace(id, PayoutsFragment())
        ft.addToBackStack("PAYOUTS")
        ft.commit()
    }

    /**
     * Opens the full list in the same container; areWinners tells the list screen which side it
     * shows.
     */
    fun showTopList(top: List<BlackmarketTopItemDto>, areWinners: Boolean) {
        val fm = requireActivity().supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.replace(id, BlackmarketFragment2.newInstance(top, areWinners))
        ft.addToBackStack("BLACKMARKET_TOP")
        ft.commit()
    }

    /**
     * Only the positive button sends the play request. It runs inside runWhenAuthorized, logs the
     * attempt before the async call and sends the reply to onRollResult.
     */
    private fun blackmarketTry(messageText: String) {
        createFragmentDialog {
            setTitleResId(R.string.main_menu_blackmarket_title)
            setMessage(messageText)
            setCancelButton {}
            setPositiveButton(R.string.blackmarket_roll_card_confirmation_button_text) {
                runWhenAuthorized {
                    Analytics.logEvent("blackmarket_play_attempt")
                    doAsyncAndThenUi(
                        { Network2.withdrawBlackmarket(currentPaySystem) },
                        { onRollResult(it) }
                    )
                }
            }
        }.show()
    }

    /**
     * Shared by the first load, pull-to-refresh, the loss button and the lambda passed to
     * handleResponseError.
     */
    private fun updateBlackmarketInfo() {
        runWhenAuthorized {
            doAsyncAndThenUi(
                { Network2.blackmarketPay(currentPaySystem) },
                { onInfoLoaded(it) }
            )
        }
    }

    private fun onRollResult(response: ApiResponse<BlackmarketCommonResponse>?) {
        // When handleResponseError returns true, nothing is drawn; it receives a lambda that
        // reloads the info.
        if (handleResponseError(response, requireContext()) { updateBlackmarketInfo() }) return

        response?.body()?.let { blackmarketCommonResponse ->
            val state = blackmarketCommonResponse.toRolledState()
            // A null state leaves the current screen as is, including its listeners.
            state?.also { showRolledState(binding, it) }
        }
    }

    private fun onInfoLoaded(response: ApiResponse<BlackmarketCommonResponse>?) {
        if (handleResponseError(response, requireContext()) { updateBlackmarketInfo() }) return

        response?.body()?.also { blackmarketCommonResponse ->
            when {
                // The insufficient layout is used only when the reply reports an exception and has
                // no secret card. Every other reply, even one with an exception but a card, gets
                // the active layout.
                blackmarketCommonResponse.hasException() && blackmarketCommonResponse.secretCard == null -> {
                    showInsufficientState(binding, blackmarketCommonResponse)
                    return
                }
                else -> {
                    showActiveState(binding, blackmarketCommonResponse)
                    return
                }
            }
        }
    }
}
