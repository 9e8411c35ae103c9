/*
 * Shows a screen where the user types an invite code and hands the outcome back to whichever
 * activity started it for a result. Confirm checks that the field is not empty, then returns the
 * text under the "refCode" extra with RESULT_OK; cancel returns RESULT_CANCELED with an empty
 * Intent. Both paths finish the activity right away. The binding comes from
 * InviteCodeActivityInflater through the base class. The lifecycle overrides only log before or
 * after delegating to super.
 */
package com.ixritec.common.gui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import app.dialog.textAlertForActivity
import app.messages.MessageTexts
import app.ui.binding.InviteCodeBinding
import com.ixritec.common.gui.base.BindingActivity
import gift.freecards.apex.R
import invite.InviteLayouts
import logging.ErrorLogger
import android.text.TextUtils as TextChecks
import ColorUtils.getString as toLocalizedString

class InviteCodeActivity : BindingActivity<InviteCodeBinding>(), View.OnKeyListener {

    companion object {
        private val TAG = InviteCodeActivity::class.java.name
    }

    override fun createBindingInflater(): (LayoutInflater) -> InviteCodeBinding = InviteCodeActivityInflater

    /**
     * The caller gets the raw field text exactly as typed, with no trimming.
     */
    private fun submitInviteCode() {
        val resultData = Intent()
        resultData.putExtra("refCode", binding.codeInput.editableText.toString())
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    private fun cancelInvite(view: View) {
        val resultData: Intent = Intent()
        setResult(Activity.RESULT_CANCELED, resultData)
        finish()
    }

    private fun onSubmitClicked(view: View) {
        // TextUtils.isEmpty is true only for null or zero length, so a code of only spaces passes
        // this check and is submitted.
        if (TextChecks.isEmpty(binding.codeInput.text.toString())) {
            textAlertForActivity(R.string.enter_code_empty_invite_code_failure_message.toLocalizedString())
            return
        }
        submitInviteCode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies InviteLayouts.secondItems into inviteDataList each time the activity is created.
        inviteDataList.addAll(InviteLayouts.secondItems)
        ErrorLogger.logInfo(TAG, "onCreate")

        binding.tipLabel.setText(MessageTexts.inviteCodeLabel)

        binding.confirmButton.setOnClickListener { onSubmitClicked(it) }
        binding.cancelButton.setOnClickListener { cancelInvite(it) }

        // findViewById may return null here; when the root view is not found, setupContainer is
        // skipped rather than failing.
        findViewById<View>(R.id.enter_code_root_cl)?.let {
            setupContainer(this, it, savedInstanceState)
        }
    }

    override fun onDestroy() {
        ErrorLogger.logInfo(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * Returning false marks the key event as unhandled, so normal key handling carries on after
     * the log line.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        ErrorLogger.logDebug(TAG, "onKey? keyCode=$keyCode")
        return false
    }

    override fun onStart() {
        ErrorLogger.logInfo(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        ErrorLogger.logInfo(TAG, "onStop")
        super.onStop()
    }
}
