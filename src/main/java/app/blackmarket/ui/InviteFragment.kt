/*
 * Shows the user's invite code from the "conf" preferences, copies it on tap and shares an invite
 * message. It also describes the referrer percentage. The percentage and the invitee bonus are
 * read from the arguments, so arguments must be set before initViews or a share click, or
 * requireArguments throws.
 */
package app.blackmarket.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import app.localization.AppHelper.toMarkdown
import app.messages.MessageTexts
import ColorUtils.shareText
import app.ui.binding.InviteBinding
import util.copyToClipboard
import com.ixritec.common.gui.base.BaseBindingFragment
import gift.freecards.apex.R
import invite.InviteLayouts

class InviteFragment : BaseBindingFragment<InviteBinding>(
    R.layout.invite, MessageTexts.inviteTitleOrNull
) {

    override val bindingInflater = InviteFragmentBindingInflater
    private lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCallbacks.addAll(InviteLayouts.fifthItems)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        preferences = context.getSharedPreferences("conf", 0)
    }

    override fun initViews(binding: InviteBinding, view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        // Sets the title again only when it is non-null.
        MessageTexts.inviteTitleOrNull?.let(::setTitle)

        val inviterCode = preferences.getString("user_id", "")

        inviteCodeText.text = inviterCode
        inviteCodeContainer.setOnClickListener(::onCopyCodeClick)
        shareButton.setOnClickListener { onShareClick(inviterCode, it) }

        val args = requireArguments()
        // Defaults to 20 when the argument is absent, which gives " **20%** " with Markdown bold
        // markers that toMarkdown renders.
        val percentValue = args.getLong("BUNDLE_REFERRER_PERCENT", 20)
        val percents = " **${percentValue}%** "

        inviteDescription.text = MessageTexts.getInviteInfoMessage(percents).toMarkdown()
    }

    /**
     * Reads the code again from preferences instead of the displayed text, with null turned into
     * an empty string.
     */
    private fun onCopyCodeClick(view: View) {
        copyToClipboard(
            preferences.getString("user_id", "").orEmpty(),
            messageRes = R.string.main_base_code_copied_message
        )
    }

    private fun onShareClick(inviterCode: String?, view: View) {
        // A null code ends the click without sharing.
        inviterCode ?: return

        val args = requireArguments()
        // Defaults to 1000 when the argument is absent.
        val inviteeBonus = args.getLong("BUNDLE_REFERRAL_INVITE_BONUS", 1000)
        val message = MessageTexts.getInviteSharingMessage(inviterCode, inviteeBonus)

        requireContext().shareText(message)
    }

    companion object
}
