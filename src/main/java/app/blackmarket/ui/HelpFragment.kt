/*
 * Shows the help screen: a support email button, optional links to the agreement and policy texts,
 * and buttons that open message dialogs about missing coins or codes. onAttach loads the "conf"
 * preferences before onCreate runs, and the email handler reads the stored id from them. The
 * policy links go through showTerms. showTerms swaps this fragment in R.id.container for a
 * PolicyFragment, but only inside the block passed to runIfOnline.
 */
package app.blackmarket.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.localization.AppHelper.runIfOnline
import app.localization.AppHelper.sendSupportEmail
import app.messages.MessageTexts
import app.messages.PaySystemRepository
import app.prefs.AppPrefKey
import app.ui.binding.HelpBinding
import app.ui.makeVisible
import ColorUtils.ResourceHelper as DpConverter
import com.ixritec.common.gui.base.BaseBindingFragment
import gift.freecards.apex.R
import invite.InviteLayouts

class HelpFragment : BaseBindingFragment<HelpBinding>(
    R.layout.help, DpConverter.getString(R.string.main_menu_help_title)
) {

    override val bindingInflater = HelpFragmentBindingInflater
    private lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCallbacks.addAll(InviteLayouts.thirdItems)

        (activity as AppCompatActivity).supportActionBar?.run(::setupActionBar)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Mode 0 is MODE_PRIVATE. onAttach runs before onCreate and before any click, so the
        // lateinit field is set by the time a handler reads it.
        preferences = context.getSharedPreferences("conf", 0)
    }

    override fun initViews(binding: HelpBinding, view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        helpButton.setOnClickListener {
            onSendEmailClick(this, it)
        }

        // Both links stay hidden unless the flag is set. The agreement text passes false to
        // showTerms, and the privacy text passes true.
        if (AppPrefKey.agreementAvailable.getBooleanValue()) {
            userAgreementText.makeVisible()
            userAgreementText.setOnClickListener(::onBackClick)
            privacyPolicyText.makeVisible()
            privacyPolicyText.setOnClickListener(::onTermsClick)
        }

        didntGetCoinsButton.text = MessageTexts.didntGetRewardText
        didntGetCoinsButton.setOnClickListener(::onInfoClick)

        // This button gets its text, visibility and listener only when a payment system is
        // enabled; otherwise it keeps the values from the layout.
        if (PaySystemRepository.isAnyEnabled) {
            didntGetCodesButton.run {
                text = MessageTexts.didntGetSupportCodeText
                makeVisible()
                setOnClickListener(::onNoCodeClick)
            }
        }
    }

    private fun onInfoClick(view: View) {
        showMessageDialog(MessageTexts.didntGetCoinsMessage)
    }

    private fun onNoCodeClick(view: View) {
        showMessageDialog(DpConverter.getString(R.string.support_didnt_get_code_message))
    }

    /**
     * Shared by both info buttons; its one OK button closes the dialog through dismissDialog.
     */
    private fun showMessageDialog(message: String) {
        AlertDialog.Builder(context).apply {
            setTitle("")
            setMessage(message)
            setPositiveButton(android.R.string.ok, ::dismissDialog)
        }.show()
    }

    private fun dismissDialog(di: DialogInterface, id: Int) {
        di.dismiss()
    }

    private fun onTermsClick(view: View) {
        showTerms(true)
    }

    private fun onSendEmailClick(binding: HelpBinding, view: View) {
        // A missing id becomes an empty string, so the email is still built with whatever feedback
        // was typed.
        val id = preferences.getString("id", "").orEmpty()
        val feedback = binding.logcatEditText.text.toString()

        sendSupportEmail(requireContext(), id, feedback, "info@company.example")
    }

    private fun onBackClick(view: View) {
        showTerms(false)
    }

    /**
     * The transaction is created and committed only inside runIfOnline's block. Because of the
     * USER_TERMS back-stack entry, pressing back removes the policy screen and returns here.
     */
    fun showTerms(terms: Boolean) {
        runIfOnline {
            parentFragmentManager.beginTransaction().run {
                replace(R.id.container, PolicyFragment.newInstance(terms))
                addToBackStack("USER_TERMS")
                commit()
            }
        }
    }

    companion object {

        fun newInstance(): HelpFragment {
            return HelpFragment()
        }
    }
}
