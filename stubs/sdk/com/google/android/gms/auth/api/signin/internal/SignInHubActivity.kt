// Stand-in for the account screen of Google sign-in (Google Play services don't run here): the
// user types the e-mail of the account and continues; back cancels. A test may make the next
// sign-in answer with a status code instead (answerNext).
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status

class SignInHubActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the phone number hint of the credentials API: this device has none
        if (intent.action == HINT_ACTION) return finishWith(CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE, Intent())
        answerNext?.let {
            answerNext = null
            return finishWith(RESULT_CANCELED, Intent().putExtra(SignInStore.EXTRA_STATUS, Status(it)))
        }
        val email = EditText(this).apply { setText("player@example.com") }
        val next = Button(this).apply { text = "Continue" }
        next.setOnClickListener {
            val account = GoogleSignInAccount(email.text.toString().trim())
            if (account.email.isNotEmpty()) {
                SignInStore.save(this, account)
                finishWith(RESULT_OK, Intent().putExtra(SignInStore.EXTRA_ACCOUNT, account))
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@SignInHubActivity).apply { text = "Choose an account" })
            addView(email)
            addView(next)
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val cancelled = Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
        finishWith(RESULT_CANCELED, Intent().putExtra(SignInStore.EXTRA_STATUS, cancelled))
    }

    private fun finishWith(resultCode: Int, data: Intent) {
        setResult(resultCode, data)
        finish()
    }

    companion object {
        internal const val HINT_ACTION = "com.google.android.gms.auth.api.credentials.HINT"

        /** Set by a test: the status code the next sign-in answers with instead of an account. */
        @JvmStatic
        var answerNext: Int? = null
    }
}
