/*
 * Holds Twitch settings: request and client id, feature flags, ad frequency and player options,
 * all nullable. isConfigured requires both request and clientId to be non-null. Equality, hash and
 * text form cover only the first five fields, so configs differing only in channel, url, delay or
 * isMuted compare equal and print the same.
 */
package com.ixritec.common.network.models.base

class TwitchConfigDto(
  val request: String? = null,
  val clientId: String? = null,
  val cybersportEnabled: Boolean? = null,
  val loadingOnAppStart: Boolean? = null,
  val adFrequency: Int? = null,
  /** The player: the default channel, the player page URL, the start delay and the sound. */
  val channel: String? = null,
  val url: String? = null,
  val delay: Int? = null,
  val isMuted: Boolean? = null
) {

  /** An ad plays on every frequency-th player start; 0 plays none. */
  val frequency: Int
    get() = adFrequency ?: 0

  /**
   * A non-null empty string still counts as configured; only null fails the check.
   */
  val isConfigured: Boolean
    get() = request != null && clientId != null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TwitchConfigDto) return false

    if (request != other.request) return false
    if (clientId != other.clientId) return false
    if (cybersportEnabled != other.cybersportEnabled) return false
    if (loadingOnAppStart != other.loadingOnAppStart) return false
    if (adFrequency != other.adFrequency) return false

    return true
  }

  /**
   * Hash draws on the same five fields as equals, so equal configs hash alike.
   */
  override fun hashCode(): Int {
    var result = request?.hashCode() ?: 0
    result = 31 * result + (clientId?.hashCode() ?: 0)
    result = 31 * result + (cybersportEnabled?.hashCode() ?: 0)
    result = 31 * result + (loadingOnAppStart?.hashCode() ?: 0)
    result = 31 * result + (adFrequency?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TwitchConfigDto(request=$request, clientId=$clientId, cybersportEnabled=$cybersportEnabled, loadingOnAppStart=$loadingOnAppStart, adFrequency=$adFrequency)"
  }
}
