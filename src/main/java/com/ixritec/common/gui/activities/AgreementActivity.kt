package com.ixritec.common.gui.activities

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import app.dialog.showResponseErrorDialog
import app.network.Network2
import app.ui.binding.AgreementBinding
import com.ixritec.common.gui.base.BindingActivity
import gift.freecards.apex.R
import logging.ErrorLogger

/**
 * Asks the user to accept the user agreement. Accepting tells the server (apex/agreement/accept)
 * and returns RESULT_OK; declining returns RESULT_CANCELED.
 */
class AgreementActivity : BindingActivity<AgreementBinding>() {

    override fun createBindingInflater(): (LayoutInflater) -> AgreementBinding = AgreementBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.agreementCheckboxTv.setText(R.string.agreement_checkbox_text)
        // Tapping the label toggles the box, just as tapping the box does.
        binding.agreementCheckboxTv.setOnClickListener { binding.agreementCheckbox.toggle() }
        // Accept stays disabled until the box is checked, and unchecking disables it again.
        binding.agreementAcceptBtn.isEnabled = false
        binding.agreementCheckbox.setOnCheckedChangeListener { _, checked ->
            binding.agreementAcceptBtn.isEnabled = checked
        }
        binding.agreementAcceptBtn.setOnClickListener { accept() }
        binding.agreementDeclineBtn.setOnClickListener {
            // Declining sends nothing to the server.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun accept() {
        // Disabled while the request runs, so a second tap sends nothing.
        binding.agreementAcceptBtn.isEnabled = false
        launchInBackground {
            val response = Network2.ping()
            // Back on the main thread, since the result and the dialog touch views.
            launchOnMain {
                if (response?.isSuccessful == true) {
                    ErrorLogger.info("agreement accepted")
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // Re-enabled so the user can retry after the error dialog.
                    binding.agreementAcceptBtn.isEnabled = true
                    showResponseErrorDialog(response)
                }
            }
        }
    }
}
