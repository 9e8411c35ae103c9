package com.ixritec.common.gui

import android.app.Application
import android.content.Context
import basecontext.BaseContextInstaller
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import io.privonor.sdk.Privonor
import app.localization.JsonProvider
import logging.ErrorLogger
import messages.MessageCenter
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import app.profile.ProfileManager
import services.ServicesManager
import startup.StartupInitializer
import styles.StyleReader
import galvenex.ProfileStore
import ui.MessageNotifier
import unnamed.StartupTasks
import utils.AnalyticsTracker
import app.widget.WidgetManager

class IxriTecApplication : Application() {
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    BaseContextInstaller.install(this)
  }

  override fun onCreate() {
    super.onCreate()
    // onCreate runs in every process of the app, so the Privonor process skips all app setup and
    // instance stays unset there.
    if (Privonor.isPrivonorProcess()) return
    // Must come before anything that reads appContext, which dereferences instance.
    instance = this
    StartupInitializer.initialize(appContext) { MessageNotifier.show(appContext, it, true) }

    // AppPrefKey and UserPrefKey read and write the same "conf" file.
    val sharedPrefs = getSharedPreferences("conf", Context.MODE_PRIVATE)
    AppPrefKey.init(sharedPrefs)
    UserPrefKey.init(sharedPrefs)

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
    // Refreshed a second time, after services have started and preference observation is in place.
    ProfileStore.refresh()
    StartupTasks.Runner.run()
    WidgetManager.init()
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
