/*
 * Immutable row model whose data-class equality drives the adapter's diffing.
 */
package offerwall

import offers.OfferProvider

data class OfferwallDataItem(
    val kind: OfferProvider,
    val name: String,
    val drawableResId: Int,
    val isOfferwallAvailable: Boolean,
)
