// Stand-in for com.google.android.gms.common.SignInButton of play-services-base (removed with
// Google Play services): a plain button with the sign-in label.
package com.google.android.gms.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class SignInButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    init {
        text = "Sign in with Google"
    }
}
