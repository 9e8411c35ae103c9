package com.ixritec.common.network.models.base

import com.google.gson.annotations.SerializedName

/**
 * Every field is filled by the annotated JSON key, not by the property name, so renaming a
 * property here keeps the wire format intact.
 */
open class AppApiVersioningBaseResponse : BaseResponse() {

  /**
   * The client version required by the API.
   */
  @SerializedName("currentClientVersion")
  val apiRequiresClientVersion: Int = 0

  /**
   * The url of the app update.
   */
  @SerializedName("appUrl")
  val appUpdateUrl: String? = null
}
