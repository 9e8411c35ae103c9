/*
 * Shared base for responses; hasException reports whether exception is set.
 */
package com.ixritec.common.network.models.base

open class BaseResponse {
  open val exception: IxriTecException? = null
  val isNetworkException: Boolean? = null

  fun hasException() = exception != null
}
