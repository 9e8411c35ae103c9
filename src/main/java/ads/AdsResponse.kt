package ads

import addata.Ad

/** The API's answer to offers: the ads of the user's offerwall. */
class AdsResponse(private val items: List<Ad>?) {
    /**
     * A missing list reads as empty, so callers never get null.
     */
    fun items(): List<Ad> = items ?: emptyList()
}
