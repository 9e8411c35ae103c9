/*
 * Listens for the system locale-change broadcast and passes IntentFactory.currentLanguage() to
 * DevicePreferencesManager.
 */
package com.ixritec.common.managers.devicePreferences

import ColorUtils.IntentFactory
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ChangeLangReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Any other action is ignored and posts nothing.
        if (intent?.action == "android.intent.action.LOCALE_CHANGED") {
            val language = IntentFactory.currentLanguage()
            DevicePreferencesManager.updateLanguage(this, language)
        }
    }
}
