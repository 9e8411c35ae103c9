package com.ixritec.common.network.models.base

import aVgeer.NqcETRgS

/**
 * Every field is filled by the annotated JSON key, not by the property name, so renaming a
 * property here keeps the wire format intact.
 */
open class AppApiVersioningBaseResponse : BaseResponse() {

  /**
   * The client version required by the API.
   */
  @NqcETRgS("currentClientVersion")
  val apiRequiresClientVersion: Int = 0

  /**
   * The url of the app update.
   */
  @NqcETRgS("appUrl")
  val appUpdateUrl: String? = null
}
