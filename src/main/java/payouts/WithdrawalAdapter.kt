/*
 * Shows withdrawal records as list rows and turns taps on those rows into calls to callbacks
 * passed in by the owner. createDataViewHolder inflates each row once and attaches listeners. The
 * listeners carry no item reference; they read the code or the withdrawal id back from view tags
 * as strings, or look the item up in the current items. bindDataViewHolder gives each item a gift
 * code before the holder binds it. updateItems replaces the data and runs a DiffUtil pass only
 * when old and new lists share an id. Help taps open a dialog chosen by the item's state or its
 * not-ready reason.
 */
package payouts

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil

import app.dialog.textAlert
import app.messages.MessageTexts
import app.messages.MessageTexts.getNotReadyReasonText
import app.ui.createDialog

import com.ixritec.common.gui.base.StatefulListAdapter
import com.ixritec.common.network.models.withdrawal.WithdrawalDto
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeDto
import com.ixritec.common.network.models.withdrawal.WithdrawalGiftCodeStatus
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason
import com.ixritec.common.network.models.withdrawal.WithdrawalState

import gift.freecards.apex.R

import payouts.ui.PayoutItemViewHolder

import navigation.LoginNavigator
import ColorUtils.shareText

import invite.InviteLayouts

import util.copyToClipboard
import ColorUtils.ResourceHelper.getColor as getResColor
import ColorUtils.getString
import analytics.Analytics.logEvent

/**
 * Each constructor lambda is a user action the adapter cannot carry out itself. refreshOnClick
 * gets a completion callback that it must invoke to stop the refresh spinner.
 */
class WithdrawalAdapter(
    private val activity: Activity,
    private val redeemOnClick: (code: String) -> Unit,
    private val receiveOnClick: () -> Unit,
    private val getOnClick: (id: Long) -> Unit,
    private val refreshOnClick: (onFinished: () -> Unit) -> Unit,
    private val confirmOnClick: (id: Long) -> Unit,
    private val goToAccountClick: () -> Unit
): StatefulListAdapter<WithdrawalDto, PayoutItemViewHolder>() {
    /**
     * All rows use one layout, so a single view type of 0 is enough.
     */
    override fun getDataViewType(position: Int): Int {
        return 0
    }

    override fun bindDataViewHolder(holder: PayoutItemViewHolder, position: Int) {
        // apply changes the stored item itself, so a null giftCode becomes an EMPTY code on the
        // list's own object. Null items are skipped and not bound.
        val item = getItem(position)?.apply { giftCode = giftCode ?: WithdrawalGiftCodeDto(WithdrawalGiftCodeStatus.EMPTY) }
        item?.let { holder.bind(it) }
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): PayoutItemViewHolder {
        val context = parent.context
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.payouts_item, parent, false)
        val layouts = InviteLayouts.seventhItems
        layouts.forEach { it.bindView(activity, view, null) }

        val holder = PayoutItemViewHolder(view)

        val codeStringTV = view.findViewById<View>(R.id.code_string_tv)
        val getCodeBtn = view.findViewById<Button>(R.id.get_code_btn)
        val receiveCodeBtn = view.findViewById<Button>(R.id.receive_code_btn)
        val confirmCodeBtn = view.findViewById<Button>(R.id.confirmCodeButton)
        val redeemCodeBtn = view.findViewById<Button>(R.id.redeem_code_btn)
        val shareCodeBtn = view.findViewById<ImageButton>(R.id.share_code_btn)
        val copyCodeBtn = view.findViewById<ImageButton>(R.id.copy_code_btn)
        val refreshBtn = view.findViewById<ImageView>(R.id.refresh_ibtn)
        val withdrawHelpIv = view.findViewById<ImageView>(R.id.withdraw_help_iv)

        // This flag lives in the closure of one row's listener, so each row blocks repeat
        // refreshes on its own. It stays true until refreshOnClick calls back.
        var isRefreshing = false
        refreshBtn.setOnClickListener {
            if(!isRefreshing) {
                // The pivot is half the button's width and height at click time, so the icon spins
                // about its centre.
                val animation = RotateAnimation(
                    0f, 360f,
                    refreshBtn.width / 2f, refreshBtn.height / 2f
                )
                // 10000 repeats of 400 ms is about 4000 seconds, so the spin lasts until
                // clearAnimation runs in the completion callback.
                animation.repeatCount = 10000
                animation.duration = 400L
                refreshBtn.setBackgroundColor(getResColor(R.color.transparent))
                refreshBtn.startAnimation(animation)
                isRefreshing = true
                // If the callback never runs, the spinner keeps turning and later taps on this row
                // are ignored.
                refreshOnClick {
                    isRefreshing = false
                    refreshBtn.clearAnimation()
                    refreshBtn.setBackgroundResource(R.drawable.overlay_button)
                }
            }
        }

        withdrawHelpIv.setOnClickListener { v -> onWithdrawHelpClick(context, v) }
        // Redeem reads the code from the share button's tag, not from its own.
        redeemCodeBtn.setOnClickListener { v -> onRedeemClick(shareCodeBtn, v) }
        shareCodeBtn.setOnClickListener { v -> onShareClick(context, v) }
        copyCodeBtn.setOnClickListener { v -> onCopyCodeClick(context, v) }
        receiveCodeBtn.setOnClickListener { v -> onReceiveClick(context, v) }
        getCodeBtn.setOnClickListener { v -> onGetClick(v) }
        confirmCodeBtn.setOnClickListener { v -> onConfirmClick(context, v) }
        codeStringTV.setOnLongClickListener { v -> onCodeLongClick(context, v) }

        return holder
    }

    fun updateItems(newItems: List<WithdrawalDto>) {
        // Null ids become -1 on the incoming objects. Any number of id-less items then share the
        // id -1 and match each other in the diff.
        newItems.forEach { it.id = it.id ?: -1 }

        // A diff is dispatched only when the old and new lists share an item id
        if(newItems.any { w -> items.any { it.id ==  w.id } }) {
            // The diff must be computed before setItems replaces the old list. The casts throw
            // ClassCastException unless the caller passes an ArrayList at runtime.
            val diffResult = DiffUtil.calculateDiff(WithdrawalDiffCallback(items, newItems))
            setItems(newItems as ArrayList<WithdrawalDto>)
            diffResult.dispatchUpdatesTo(this)
        } else {
            setItems(newItems as ArrayList<WithdrawalDto>)
        }
    }

    /**
     * Only four states map to a message. Any other state returns null, and the help tap then shows
     * nothing.
     */
    private fun getStateMessage(state: WithdrawalState):String? {
        return when (state) {
            WithdrawalState.UNAVAILABLE -> MessageTexts.temporarilyDisabledMessage
            WithdrawalState.BANNED -> MessageTexts.banAccountMessage
            WithdrawalState.FAILED -> R.string.payouts_failed_error_message.getString()
            WithdrawalState.INVALID_ACCOUNT -> MessageTexts.getInvalidUsernameMessage()
            else -> null
        }
    }

    private fun onRedeemClick(view: View, v: View) {
        // The code to redeem is kept in the share button's tag
        val code = view.tag as String
        redeemOnClick(code)
    }

    private fun onShareClick(context: Context, view: View) {
        // Share reads the code from its own tag.
        val code = view.tag as String
        context.shareText(code)
    }

    private fun onCopyCodeClick(context: Context, view: View) {
        val code = view.tag as String
        copyCodeToClipboard(context, code)
    }

    private fun onReceiveClick(context: Context, view: View) {
        // This takes the first READY item in the whole list, not the row that was tapped. With no
        // READY item, or a null confirm message, no dialog opens.
        val withdrawalDto = items.firstOrNull { it.state == WithdrawalState.READY }

        if(withdrawalDto != null) {
            val withdrawalMessage = MessageTexts.getPayoutConfirmMessage(withdrawalDto)

            withdrawalMessage?.let { message ->
                context.createDialog {
                    setTitleResId(R.string.payouts_confirm_payout_title)
                    setMessage(message)
                    setOkButton { receiveOnClick() }
                    setNegativeButton(R.string.main_go_to_account_screen) {
                        goToAccountClick()
                        logEvent("Show Events Account")
                    }
                }.show()
            }
        }
    }

    private fun onGetClick(v: View) {
        // The tag must be a numeric string; otherwise toLong throws NumberFormatException.
        val withdrawalId = v.tag as String

        getOnClick(withdrawalId.toLong())
    }

    private fun onConfirmClick(context: Context, view: View) {
        context.createDialog {
            setTitleResId(R.string.payouts_code_activation_confirm_title)
            setMessageResId(R.string.payouts_code_activation_confirm_message)
            // The tag is read and parsed only when OK is pressed, not when the dialog opens.
            setOkButton { confirmOnClick((view.tag as String).toLong()) }
            setCancelButton { }
        }.show()
    }

    private fun onCodeLongClick(context: Context, v: View): Boolean {
        val code = v.tag as String
        // The long click is consumed only when a non-empty code was copied; otherwise it returns
        // false.
        return copyCodeToClipboard(context, code)
    }

    private fun onWithdrawHelpClick(context: Context, v: View) {
        // The tag holds the withdrawal id as a string. If no current item has that id, nothing is
        // shown.
        val itemId = (v.tag as String).toLong()
        val item = items.firstOrNull {it.id == itemId} ?: return

        if(item.state == WithdrawalState.NOT_READY) {
            // A NOT_READY item must carry a notReadyReason, or the !! throws.
            val reason = item.notReadyReason!!
            val message = reason.getNotReadyReasonText()
            when (reason) {
                // A missing game id gets its own message and a button that leads to the account
                // screen instead of the generic reason text.
                WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED -> {
                    val uidMessage = MessageTexts.withdrawalFailedUsernameMessage
                    showGoToAccountAlert(context, uidMessage)
                }
                WithdrawalNotReadyReason.ACCOUNT_BANNED,
                WithdrawalNotReadyReason.FRAUD_ALERT,
                WithdrawalNotReadyReason.IP_BANNED ->
                    showSupportAlert(context, reason.getNotReadyReasonText())
                else -> {
                    textAlert(context, message)
                }
            }
        } else {
            // A null state shows nothing.
            item.state?.let { state ->
                val message = getStateMessage(state)

                if (message != null) {
                    when (state) {
                        // INVALID_ACCOUNT builds its message with the item's account, in place of
                        // the generic text from getStateMessage. The null check above still
                        // requires that generic text to be non-null.
                        WithdrawalState.INVALID_ACCOUNT ->
                            showGoToAccountAlert(context, MessageTexts.getInvalidUsernameMessage(item.account))
                        WithdrawalState.BANNED,
                        WithdrawalState.FAILED ->
                            showSupportAlert(context, message)
                        else ->
                            textAlert(context, message)
                    }
                }
            }
        }
    }

    /**
     * A null message still shows the dialog, with only the title and the send-message button. That
     * button calls LoginNavigator.openLogin with false.
     */
    private fun showSupportAlert(context: Context, message: String?) {
        context.createDialog {
            setTitleResId(R.string.main_event_attention_title)
            message?.let { setMessage(message) }
            setNegativeButton(R.string.support_send_message) {
                LoginNavigator.openLogin(context, false)
            }
        }.show()
    }

    private fun showGoToAccountAlert(context: Context, message: String?) {
        context.createDialog {
            setTitleResId(R.string.main_event_attention_title)
            message?.let { setMessage(message) }
            setNegativeButton(R.string.main_go_to_account_screen) { goToAccountClick() }
        }.show()
    }
    /**
     * Null or empty codes are not copied and return false. That false is what lets the long-click
     * handler leave the event unconsumed.
     */
    private fun copyCodeToClipboard(context: Context, code: String?): Boolean {
        with(code) {
            if(this != null && this.isNotEmpty()) {
                copyToClipboard(this, messageRes = R.string.main_base_code_copied_message)
                return true
            }

            return false
        }
    }

    /**
     * Rows count as the same withdrawal when their ids match, which is why null ids are set to -1
     * first. Contents count as unchanged when the objects are equal under equals.
     */
    private class WithdrawalDiffCallback(
        private val oldList: List<WithdrawalDto>,
        private val newList: List<WithdrawalDto>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
