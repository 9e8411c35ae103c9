/*
 * Adapts HelpBinding.inflate to a function type that HelpFragment uses as its bindingInflater.
 */
package app.blackmarket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HelpBinding

object HelpFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> HelpBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HelpBinding {
        return HelpBinding.inflate(inflater, parent, attachToParent)
    }
}
