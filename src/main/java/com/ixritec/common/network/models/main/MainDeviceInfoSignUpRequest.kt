/*
 * Builds a snapshot of the running device and app for a sign-up request: screen size, build
 * identifiers, GL ES version, telephony details, debugger state, the app's version code and a
 * two-letter language code. Instances come only from loadDeviceInfo, which sets the fields in
 * order inside one try block. A failure at any step is logged, and a partly filled object is still
 * returned. The advertising id is not read here; callers pass it in afterwards through
 * setAdvertisingId.
 */
package com.ixritec.common.network.models.main

import ColorUtils.IntentFactory
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Debug
import android.telephony.TelephonyManager
import android.view.WindowManager
import com.ixritec.common.gui.IxriTecApplication
import logging.ErrorLogger

/**
 * The private constructor leaves every field null, false or 0 until loadDeviceInfo or
 * setAdvertisingId sets it.
 */
class MainDeviceInfoSignUpRequest private constructor() {

  private          var height             : String? = null
  private          var width              : String? = null
  private          var model              : String? = null
  private          var brand              : String? = null
  private          var manufacturer       : String? = null
  private          var device             : String? = null
  private          var product            : String? = null
  private          var sdk                : String? = null
  private          var eDetected          : Boolean = false
  private          var advertisingId      : String? = null
  private          var clientVersion      : Int = 0
  private          var lang               : String? = null
  private          var hasGsmModule       : String? = null
  private          var cpuAbi             : String? = null
  private          var networkOperatorName: String? = null
  private          var isDebuggerConnected: String? = null
  private          var networkCountryCode : String? = null
  private          var simCountryCode     : String? = null
  private          var hardware           : String? = null
  private          var glEsVersion        : String? = null
  private          var fingerprint        : String? = null
  private          var bootloader         : String? = null
  private          var board              : String? = null


  /**
   * Replaces any earlier id, and a null argument is stored as null.
   */
  fun setAdvertisingId(id: String?) {
    advertisingId = id
  }

  companion object {

    fun loadDeviceInfo(): MainDeviceInfoSignUpRequest {
      return MainDeviceInfoSignUpRequest().apply {
        // Steps run top to bottom, so values set before a failure are kept and later ones keep
        // their defaults. For example, if the telephony lookup throws, the screen and build fields
        // are filled, clientVersion stays 0 and lang stays null.
        try {
          val context = IxriTecApplication.appContext
          val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
          val display = wm.defaultDisplay
          // A null display skips the block and leaves height and width null. The this@apply label
          // is needed because Display has its own height and width properties, so it makes the
          // assignment reach this request's fields.
          display?.run {
            val point = Point()
            getSize(point)
            this@apply.height = point.y.toString()
            this@apply.width = point.x.toString()
          }

          @Suppress("LocalVariableName")
          val AM = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
          val pm = context.packageManager

          sdk = Build.VERSION.SDK_INT.toString()
          device = Build.DEVICE
          product = Build.PRODUCT
          manufacturer = Build.MANUFACTURER
          model = Build.MODEL
          brand = Build.BRAND
          fingerprint = Build.FINGERPRINT
          board = Build.BOARD
          glEsVersion = AM.deviceConfigurationInfo.glEsVersion
          bootloader = Build.BOOTLOADER
          // Both ABI names are joined with one space into a single string.
          cpuAbi = "${Build.CPU_ABI} ${Build.CPU_ABI2}"
          hardware = Build.HARDWARE

          @Suppress("LocalVariableName")
          val TM = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
          // These booleans are stored as the text "true" or "false".
          hasGsmModule = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY).toString()
          networkOperatorName = TM.networkOperatorName
          simCountryCode = TM.simCountryIso
          networkCountryCode = TM.networkCountryIso
          isDebuggerConnected = Debug.isDebuggerConnected().toString()
          // This is the versionCode of the app's own package.
          clientVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
          lang = getLanguage()
        } catch (ex: Exception) {
          ErrorLogger.e(ex, "error while load device info!")
        }
      }
    }

    // Two-letter language code
    @Suppress("MagicNumber")
    private fun getLanguage(): String {
      // Keeps at most the first two characters, so "en_US" becomes "en", while a two-letter code
      // passes through unchanged.
      var language: String = IntentFactory.currentLanguage()
      if (language.length > 2) {
        language = language.substring(0, 2)
      }
      return language
    }
  }
}
