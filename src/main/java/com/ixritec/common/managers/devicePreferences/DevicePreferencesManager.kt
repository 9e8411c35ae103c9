/*
 * Holds process-wide LiveData for the app language and for whether the app is in the foreground.
 * Foreground values come from the process lifecycle only after register() has run. Language values
 * come only through updateLanguage, which ChangeLangReceiver calls.
 */
package com.ixritec.common.managers.devicePreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

object DevicePreferencesManager : DefaultLifecycleObserver {

    private val mutableLanguage = MutableLiveData<String>()
    val language: LiveData<String> = mutableLanguage

    private val mutableForeground = MutableLiveData<Boolean>()
    val foreground: LiveData<Boolean> = mutableForeground

    // Marks the app as being in the foreground.
    override fun onStart(owner: LifecycleOwner) {
        mutableForeground.postValue(true)
    }

    // Marks the app as no longer being in the foreground.
    override fun onStop(owner: LifecycleOwner) {
        mutableForeground.postValue(false)
    }

    /**
     * Until this runs, foreground never gets a value. Lifecycle observers must be added on the
     * main thread.
     */
    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * The receiver argument is never read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateLanguage(receiver: ChangeLangReceiver, newLang: String) {
        // postValue can be called from the receiver's thread, and observers get the value later on
        // the main thread. Rapid posts may collapse to the last one.
        mutableLanguage.postValue(newLang)
    }
}
