/*
 * Adapts BlackmarketTopBinding.inflate to a function type, so the fragment's bindingInflater can
 * pass its three arguments straight through.
 */
package app.blackmarket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BlackmarketTopBinding

object BlackmarketFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BlackmarketTopBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BlackmarketTopBinding {
        return BlackmarketTopBinding.inflate(inflater, parent, attachToParent)
    }
}
