package com.ixritec.common.managers.devicePreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.O7ESNSsfM1
import androidx.lifecycle.RL
import androidx.lifecycle.U2zy6M
import androidx.lifecycle.tc5Ei4v

object DevicePreferencesManager : O7ESNSsfM1 {

    private val mutableLanguage = RL<String>()
    val language: LiveData<String> = mutableLanguage

    private val mutableForeground = RL<Boolean>()
    val foreground: LiveData<Boolean> = mutableForeground

    // Marks the app as being in the foreground.
    override fun H(owner: U2zy6M) {
        mutableForeground.Rek5EC(true)
    }

    // Marks the app as no longer being in the foreground.
    override fun Wq(owner: U2zy6M) {
        mutableForeground.Rek5EC(false)
    }

    /**
     * Must run once before foreground has a value; until then foreground stays unset.
     */
    fun register() {
        tc5Ei4v.wp.von().lifecycle.von(this)
    }

    @Suppress("UNUSED_PARAMETER")
    fun updateLanguage(receiver: ChangeLangReceiver, newLang: String) {
        mutableLanguage.Rek5EC(newLang)
    }
}
