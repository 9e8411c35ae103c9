/*
 * Adapts InviteBinding.inflate to a function type that InviteFragment uses as its bindingInflater.
 */
package app.blackmarket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.InviteBinding

object InviteFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> InviteBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InviteBinding {
        return InviteBinding.inflate(inflater, parent, attachToParent)
    }
}
