/*
 * Sets up the app's shared services in each process except the Privonor one. MultiDex is installed
 * when the base context is attached. onCreate then publishes the instance, runs startup, binds the
 * conf preferences and starts the managers, and only then initializes analytics. The companion's
 * appContext reads instance, so any caller needs onCreate to have passed the instance assignment
 * first.
 */
package com.ixritec.common.gui

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import io.privonor.sdk.Privonor
import app.localization.JsonProvider
import logging.ErrorLogger
import messages.MessageCenter
import app.ui.showToast
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import app.profile.ProfileManager
import appconfig.AppConfigManager as ServicesManager
import startup.StartupInitializer
import app.style.StyleReader
import galvenex.ProfileStore
import unnamed.StartupTasks
import analytics.Analytics as AnalyticsTracker
import app.widget.WidgetManager
import app.callbacks.AppCallbacks
import com.ixritec.common.gui.activities.GameActivity
import gift.freecards.apex.R
import offers.OfferProvider

open class IxriTecApplication : Application() {
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Installed right after the base context is attached, before onCreate runs.
    MultiDex.install(this)
  }

  override fun onCreate() {
    super.onCreate()
    // onCreate runs in every process of the app, so the Privonor process skips all app setup and
    // instance stays unset there.
    if (Privonor.isPrivonorProcess()) return
    instance = this
    // instance is assigned first because appContext, passed here and used in later steps, reads
    // it.
    StartupInitializer.initialize(appContext) { showToast(it, Toast.LENGTH_LONG) }

    // One private preferences file named conf backs both AppPrefKey and UserPrefKey.
    val sharedPrefs = getSharedPreferences("conf", Context.MODE_PRIVATE)
    AppPrefKey.init(sharedPrefs)
    UserPrefKey.setPreferences(sharedPrefs)

    MessageCenter.init(this)
    JsonProvider.init(this)
    startManagers()

    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    AnalyticsTracker.init(firebaseAnalytics)
  }

  private fun startManagers() {
    ErrorLogger.log("startManagers()")
    DevicePreferencesManager.register()
    ProfileStore.refresh()
    StyleReader.init(appContext)
    ServicesManager.init()
    ServicesManager.start()
    ProfileManager.observePreferences()
    ProfileStore.refresh()
    StartupTasks.Runner.run()
    WidgetManager.scheduleUpdates()
    // The consent lambda reads the preference on each call rather than once here. zip pairs each
    // offer provider with the name at the same index in offerwall_names and drops whichever side
    // is longer.
    AppCallbacks.init(
      { AppPrefKey.gdprConsent.getBooleanValue() },
      { startActivity(GameActivity.createIntent(this)) },
      OfferProvider.values().zip(resources.getStringArray(R.array.offerwall_names)).toMap(),
    )
  }

  companion object {
    /**
     * Reading this before onCreate, or inside the Privonor process, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: IxriTecApplication
      private set
    val appContext: Context get() = instance.applicationContext
  }
}
