/*
 * Renders one withdrawal as a row of a RecyclerView list. The constructor looks up every child
 * view once and tints the copy and share icons. bind first checks for a gift code, then the
 * withdrawal state, then the gift code status, and picks one private show helper to set
 * visibility, colors and the status label. It then fills in the account, time and code text and
 * writes ids and the code into view tags. Holders are reused across rows, so each helper sets the
 * visibility of most views itself, and any text a branch does not set keeps its previous value.
 */
package payouts.ui

import ColorUtils.ResourceHelper as DpConverter
import ColorUtils.IntentFactory
import app.localization.AppHelper
import app.messages.DateFormats
import config.AppConfig
import app.ui.makeGone
import app.ui.makeInvisible
import app.ui.makeVisible
import app.ui.setVisibility
import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixritec.common.network.models.withdrawal.WithdrawalDto
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeStatus
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason
import com.ixritec.common.network.models.withdrawal.WithdrawalState
import gift.freecards.apex.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each view is looked up once per holder, so binding a new row only changes properties and does no
 * view searches.
 */
class PayoutItemViewHolder(payoutsItemView: View) : RecyclerView.ViewHolder(payoutsItemView) {
    private val codeStringTv: TextView = payoutsItemView.findViewById(R.id.code_string_tv)
    private val codeStringBlurIv: ImageView = payoutsItemView.findViewById(R.id.code_string_blur_iv)
    private val codeAccountTv: TextView = payoutsItemView.findViewById(R.id.code_account_tv)
    private val processedTimeTv: TextView = payoutsItemView.findViewById(R.id.processed_time_tv)
    private val collectTv: TextView = payoutsItemView.findViewById(R.id.collect_tv)
    private val actionsLayout: LinearLayout = payoutsItemView.findViewById(R.id.actions_ll)
    private val getCodeBtn: Button = payoutsItemView.findViewById(R.id.get_code_btn)
    private val receiveCodeBtn: Button = payoutsItemView.findViewById(R.id.receive_code_btn)
    private val confirmCodeBtn: Button = payoutsItemView.findViewById(R.id.confirmCodeButton)
    private val redeemCodeBtn: Button = payoutsItemView.findViewById(R.id.redeem_code_btn)
    private val shareCodeBtn: ImageButton = payoutsItemView.findViewById(R.id.share_code_btn)
    private val copyCodeBtn: ImageButton = payoutsItemView.findViewById(R.id.copy_code_btn)
    private val refreshBtn: ImageView = payoutsItemView.findViewById(R.id.refresh_ibtn)
    private val withdrawHelpIv: ImageView = payoutsItemView.findViewById(R.id.withdraw_help_iv)

    /**
     * No show helper or bind changes color filters, so this tint set at construction lasts for the
     * holder's whole life.
     */
    init {
        copyCodeBtn.setColorFilter(DpConverter.getColor(R.color.black), PorterDuff.Mode.MULTIPLY)
        shareCodeBtn.setColorFilter(DpConverter.getColor(R.color.black), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Layout for the error states listed in bind: an empty, blurred code and an error label with a
     * close icon. The time text is still written, with 0 giving "" and 5000 giving "5000", but the
     * view is then hidden with makeGone.
     */
    private fun showUnavailable(processedTime: Long) {
        codeStringTv.text = ""
        codeStringBlurIv.makeVisible()
        val expiredStateColor = DpConverter.getColor(R.color.payouts_expired_state_color)
        processedTimeTv.setTextColor(expiredStateColor)
        processedTimeTv.text = if (processedTime != 0L) "$processedTime" else ""
        processedTimeTv.makeGone()
        withdrawHelpIv.makeVisible()
        receiveCodeBtn.makeGone()
        getCodeBtn.makeInvisible()
        confirmCodeBtn.makeGone()
        redeemCodeBtn.makeGone()
        actionsLayout.makeInvisible()
        collectTv.makeVisible()
        collectTv.setTextColor(expiredStateColor)
        collectTv.text = DpConverter.getString(R.string.main_base_error_label)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(DpConverter.getDrawable(R.drawable.ic_close), null, null, null)
        refreshBtn.makeGone()
    }

    /**
     * Sets the same visibilities and label as showUnavailable but leaves processedTimeTv's text
     * and color as they were, and only hides that view.
     */
    private fun showNotReady(reason: WithdrawalNotReadyReason) {
        codeStringTv.text = ""
        codeStringBlurIv.makeVisible()
        val expiredStateColor = DpConverter.getColor(R.color.payouts_expired_state_color)
        processedTimeTv.makeGone()
        withdrawHelpIv.makeVisible()
        receiveCodeBtn.makeGone()
        getCodeBtn.makeInvisible()
        confirmCodeBtn.makeGone()
        redeemCodeBtn.makeGone()
        actionsLayout.makeInvisible()
        collectTv.makeVisible()
        collectTv.text = DpConverter.getString(R.string.main_base_error_label)
        collectTv.setTextColor(expiredStateColor)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(DpConverter.getDrawable(R.drawable.ic_close), null, null, null)
        refreshBtn.makeGone()
    }

    /**
     * Used for gift code statuses that none of bind's named branches match. It clears the code
     * text, which bind's final block may refill. It shows the actions row and keeps collectTv's
     * space while making it invisible.
     */
    private fun showReceived() {
        codeStringTv.text = ""
        codeStringTv.setBackgroundResource(R.drawable.payouts_item_layout_background)
        codeStringBlurIv.makeGone()
        val expiredStateColor = DpConverter.getColor(R.color.payouts_expired_state_color)
        processedTimeTv.setTextColor(expiredStateColor)
        processedTimeTv.makeVisible()
        withdrawHelpIv.makeGone()
        getCodeBtn.makeGone()
        receiveCodeBtn.makeGone()
        confirmCodeBtn.makeGone()
        actionsLayout.makeVisible()
        redeemCodeBtn.makeGone()
        collectTv.makeInvisible()
        val payoutsReceivedStateColor = DpConverter.getColor(R.color.payouts_received_state_color)
        collectTv.setTextColor(payoutsReceivedStateColor)
        collectTv.text = DpConverter.getString(R.string.payouts_code_received_label)
        val icon = DpConverter.getDrawable(R.drawable.ic_check)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        refreshBtn.makeGone()
    }

    /**
     * Used for the EMPTY status. It puts the withdraw label in the code field, and bind replaces
     * that label with the formatted amount when one is present.
     */
    private fun showWithdrawPrompt() {
        codeStringTv.setText(R.string.payouts_withdraw_label)
        codeStringTv.setBackgroundResource(R.drawable.payouts_item_layout_background)
        codeStringBlurIv.makeGone()
        val textAlterColor = DpConverter.getColor(R.color.text_alter_color)
        processedTimeTv.setTextColor(textAlterColor)
        processedTimeTv.makeVisible()
        withdrawHelpIv.makeGone()
        getCodeBtn.makeInvisible()
        receiveCodeBtn.makeGone()
        confirmCodeBtn.makeGone()
        actionsLayout.makeInvisible()
        redeemCodeBtn.makeGone()
        collectTv.makeVisible()
        val payoutsReceivedStateColor = DpConverter.getColor(R.color.payouts_received_state_color)
        collectTv.setTextColor(payoutsReceivedStateColor)
        collectTv.text = DpConverter.getString(R.string.payouts_code_received_label)
        val icon = DpConverter.getDrawable(R.drawable.ic_check)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        refreshBtn.makeGone()
    }

    /**
     * The argument must be non-null and is read as milliseconds since the epoch. A "ru" language,
     * compared without case, gets a new fixed-pattern formatter on each call; every other language
     * uses the shared DateFormats.dateFormat.
     */
    private fun formatDate(dateTime: Long?): String = if (IntentFactory.currentLanguage().equals("ru", ignoreCase = true)) {
        SimpleDateFormat("yyyy.MM.dd HH:mm")
    } else {
        DateFormats.dateFormat
    }.format(Date(dateTime!!))

    /**
     * Used for non-PROCESSED states that bind does not send elsewhere. READY shows the receive
     * button and hides refresh. Any other state keeps the receive button's space as invisible and
     * shows refresh instead. A processedTime of 0 leaves the time text blank.
     */
    private fun showState(state: WithdrawalState, processedTime: Long) {
        codeStringTv.text = ""
        codeStringBlurIv.makeVisible()
        val expiredStateColor = DpConverter.getColor(R.color.payouts_expired_state_color)
        processedTimeTv.setTextColor(expiredStateColor)
        processedTimeTv.text = if (processedTime != 0L) "$processedTime" else ""
        processedTimeTv.makeVisible()
        withdrawHelpIv.makeGone()
        when (state) {
            WithdrawalState.READY -> {
                receiveCodeBtn.makeVisible()
                refreshBtn.makeGone()
            }
            else -> {
                receiveCodeBtn.makeInvisible()
                refreshBtn.makeVisible()
            }
        }
        getCodeBtn.makeInvisible()
        confirmCodeBtn.makeGone()
        redeemCodeBtn.makeGone()
        actionsLayout.makeInvisible()
        collectTv.makeInvisible()
    }

    /**
     * Used for the EXPIRED status. It shows the blurred code, the expired label with a close icon
     * and the time line, which bind fills with the expiry or processed time.
     */
    private fun showExpired() {
        codeStringTv.text = ""
        codeStringBlurIv.makeVisible()
        val expiredStateColor = DpConverter.getColor(R.color.payouts_expired_state_color)
        processedTimeTv.setTextColor(expiredStateColor)
        processedTimeTv.makeVisible()
        withdrawHelpIv.makeGone()
        getCodeBtn.makeInvisible()
        receiveCodeBtn.makeGone()
        confirmCodeBtn.makeGone()
        actionsLayout.makeInvisible()
        redeemCodeBtn.makeGone()
        collectTv.makeVisible()
        val payoutsExpiredStateColor = DpConverter.getColor(R.color.payouts_expired_state_color)
        collectTv.setTextColor(payoutsExpiredStateColor)
        collectTv.text = DpConverter.getString(R.string.payouts_code_expired_label)
        val icon = DpConverter.getDrawable(R.drawable.ic_close)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        refreshBtn.makeGone()
    }

    /**
     * Used for the TAKEN status. It shows the confirm button and the actions row. The redeem
     * button is shown only when AppConfig.REDEEM_LINK is non-null.
     */
    private fun showTaken() {
        codeStringTv.text = ""
        codeStringTv.setBackgroundResource(R.drawable.payouts_item_layout_background)
        codeStringBlurIv.makeGone()
        processedTimeTv.makeGone()
        withdrawHelpIv.makeGone()
        getCodeBtn.makeGone()
        receiveCodeBtn.makeGone()
        confirmCodeBtn.makeVisible()
        actionsLayout.makeVisible()
        collectTv.makeInvisible()
        redeemCodeBtn.setVisibility(AppConfig.REDEEM_LINK != null)
        val textMainColor = DpConverter.getColor(R.color.text_main_color)
        collectTv.setTextColor(textMainColor)
        collectTv.text = DpConverter.getString(R.string.payouts_code_received_label)
        val icon = DpConverter.getDrawable(R.drawable.ic_check)
        collectTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        refreshBtn.makeGone()
    }

    /**
     * Used both when there is no gift code and for the GIVEN status. The get-code button is the
     * only button made visible.
     */
    private fun showEmpty() {
        codeStringTv.text = ""
        codeStringBlurIv.makeVisible()
        val expiredStateColor = DpConverter.getColor(R.color.payouts_expired_state_color)
        processedTimeTv.setTextColor(expiredStateColor)
        processedTimeTv.makeVisible()
        withdrawHelpIv.makeGone()
        getCodeBtn.makeVisible()
        receiveCodeBtn.makeGone()
        confirmCodeBtn.makeGone()
        redeemCodeBtn.makeGone()
        actionsLayout.makeInvisible()
        collectTv.makeInvisible()
        refreshBtn.makeGone()
    }

    /**
     * A null gift code shows the get-code layout, sets only the get-code tag and returns before any
     * text is set, so the account and time values left by a previous binding stay on screen.
     */
    fun bind(data: WithdrawalDto) {
        val giftCode = data.giftCode
        if (giftCode == null) {
            showEmpty()
            getCodeBtn.tag = data.id.toString() + ""
            return
        }
        // A missing state counts as PROCESSED, so the row falls through to the gift code status
        // branches below.
        val state = data.state ?: WithdrawalState.PROCESSED
        // Both branches set the drawable and its padding, so a recycled row that last showed the
        // icon has it cleared.
        if (data.origin == "SECRET_CARD") {
            codeAccountTv.setCompoundDrawablesWithIntrinsicBounds(DpConverter.getDrawable(R.drawable.ic_blackmarket_payouts), null, null, null)
            codeAccountTv.compoundDrawablePadding = DpConverter.dpToPx(4)
        } else {
            codeAccountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            codeAccountTv.compoundDrawablePadding = DpConverter.dpToPx(0)
        }
        // For any non-PROCESSED state this block sets the pay system title and the help icon tag,
        // then returns. The code, get-code and confirm tags and the share and copy buttons are
        // left as they were.
        if (state != WithdrawalState.PROCESSED) {
            codeAccountTv.text = data.paySystem!!.title
            withdrawHelpIv.tag = "${data.id}"
            when (state) {
                WithdrawalState.INVALID_ACCOUNT,
                WithdrawalState.FAILED,
                WithdrawalState.BANNED,
                WithdrawalState.UNAVAILABLE -> showUnavailable(data.processedTime)
                // NOT_READY goes to showNotReady only when a reason is present. Without one it
                // goes to showState, which shows the refresh button because NOT_READY is not
                // READY.
                WithdrawalState.NOT_READY -> data.notReadyReason?.let {
                    showNotReady(it)
                } ?: showState(state, data.processedTime)
                else -> {
                    showState(state, data.processedTime)
                }
            }
            return
        }

        when {
            // Conditions are checked in order. Any status other than EMPTY, GIVEN, TAKEN or
            // EXPIRED reaches the else branch and showReceived.
            giftCode.state == WithdrawalGiftCodeStatus.EMPTY -> {
                showWithdrawPrompt()
                // When there is no amount, the withdraw label set by showWithdrawPrompt stays in
                // the code field.
                if (data.paymentInCurrency != null) {
                    codeStringTv.text = data.paymentInCurrency?.let { AppHelper.formatCount(it) }
                }
                // A null or blank account gives empty text, so a previous row's account is not
                // left behind. Any other account is put into the payouts_for_mask string.
                data.account?.let { account ->
                    if (account.isNotBlank()) {
                        codeAccountTv.text = DpConverter.getString(R.string.payouts_for_mask, account)
                    } else {
                        codeAccountTv.text = ""
                    }
                } ?: run {
                    codeAccountTv.text = ""
                }
                // trimMargin removes the whitespace and the bar in front of the date, so a label L
                // and a date D become "L", a newline, then "D".
                val date = formatDate(data.processedTime)
                processedTimeTv.text = (DpConverter.getString(R.string.payouts_transfer_dated_label) +
                        "\n                |" + date).trimMargin()
            }
            // GIVEN reuses the get-code layout but still shows the pay system title and clears the
            // time text.
            giftCode.state == WithdrawalGiftCodeStatus.GIVEN -> {
                showEmpty()
                codeAccountTv.text = data.paySystem!!.title
                processedTimeTv.text = ""
            }
            giftCode.state == WithdrawalGiftCodeStatus.TAKEN -> {
                showTaken()
                codeAccountTv.text = data.paySystem!!.title
            }
            // With an expireTime the line reads the valid-till label, a space and the formatted
            // expiry. Without one it shows only the formatted processed time.
            giftCode.state == WithdrawalGiftCodeStatus.EXPIRED -> {
                showExpired()
                codeAccountTv.text = data.paySystem!!.title
                giftCode.expireTime?.let { expireTime ->
                    processedTimeTv.text = DpConverter.getString(R.string.payouts_valid_till_label) + " " + formatDate(expireTime)
                } ?: run {
                    processedTimeTv.text = formatDate(data.processedTime)
                }
            }
            else -> {
                // Fills the time line with the same expireTime-or-processedTime rule as the
                // EXPIRED branch.
                showReceived()
                codeAccountTv.text = data.paySystem!!.title
                giftCode.expireTime?.let { expireTime ->
                    processedTimeTv.text = DpConverter.getString(R.string.payouts_valid_till_label) + " " + formatDate(expireTime)
                } ?: run {
                    processedTimeTv.text = formatDate(data.processedTime)
                }
            }
        }

        // Tags are reset before the code check below, so a row without a usable code has an empty
        // code tag. Ids are stored as strings, so id 42 becomes "42".
        codeStringTv.tag = ""
        getCodeBtn.tag = data.id.toString() + ""
        confirmCodeBtn.tag = data.id.toString() + ""

        // Only TAKEN and the statuses reaching the else branch can get here. When the code is
        // non-null, it replaces the cleared code text and is written into the share and copy tags.
        // In every other case those buttons' visibility is left unchanged.
        if (giftCode.code != null && giftCode.state != WithdrawalGiftCodeStatus.EMPTY
                && giftCode.state != WithdrawalGiftCodeStatus.GIVEN && giftCode.state != WithdrawalGiftCodeStatus.EXPIRED) {

            shareCodeBtn.makeVisible()
            shareCodeBtn.tag = giftCode.code
            copyCodeBtn.makeVisible()
            copyCodeBtn.tag = giftCode.code
            codeStringTv.text = giftCode.code
            codeStringTv.tag = giftCode.code
        }
    }
}
