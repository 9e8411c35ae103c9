package com.ixritec.common.gui.fragments

import ColorUtils.getString
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.dialog.textAlertForFragment
import app.localization.AppHelper
import app.messages.MessageTexts
import app.network.Network2
import app.profile.ProfileManager
import app.ui.binding.InviteCodeBinding
import app.ui.showToast
import com.ixritec.common.gui.base.BaseBindingFragment
import com.ixritec.common.network.models.others.BonusCodeUseResponse
import gift.freecards.apex.R
import http.ApiResponse

/**
 * The bonus-code screen (nav_enter_code): the server credits a typed code's bonus
 * (apex/bonus-code/use). An empty code is refused here; a code the server refuses shows its message.
 */
class BonusCodeFragment : BaseBindingFragment<InviteCodeBinding>(R.layout.refcode_enter_dialog, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InviteCodeBinding =
        { inflater, parent, attach -> InviteCodeBinding.inflate(inflater, parent, attach) }

    override fun initViews(binding: InviteCodeBinding, view: View, savedInstanceState: Bundle?) {
        binding.tipLabel.text = MessageTexts.promoCodeLabel
        // Trimmed first, so a code of only spaces counts as empty.
        binding.confirmButton.setOnClickListener { onConfirmClick(binding.codeInput.text.toString().trim()) }
        binding.cancelButton.setOnClickListener { findNavController().navigateUp() }
    }

    private fun onConfirmClick(code: String) {
        if (TextUtils.isEmpty(code)) {
            textAlertForFragment(R.string.enter_code_empty_invite_code_failure_message.getString())
            return
        }
        // The code is sent only for a signed-in user.
        runWhenAuthorized {
            doAsyncAndThenUi({ Network2.useBonusCode(code) }) { response -> onCodeUsed(response) }
        }
    }

    private fun onCodeUsed(response: ApiResponse<BonusCodeUseResponse>?) {
        val body = response?.body()
        // An HTTP success still fails when its body carries an exception.
        if (response?.isSuccessful == true && body != null && !body.hasException()) {
            body.successMessage?.let { showToast(it) }
            // Refreshed so the profile reflects the credited bonus.
            ProfileManager.refreshProfile()
            findNavController().navigateUp()
            return
        }
        // A refused code comes back as an error body that carries the server's message.
        val exception = body?.exception ?: AppHelper.parseBaseResponse(response?.errorBody()?.string())?.exception
        // If neither body has a message, the no-internet text shows.
        textAlertForFragment(exception?.message ?: R.string.main_base_no_internet_message.getString())
    }
}
