/*
 * Supplies InviteCodeBinding.inflate as a function object for InviteCodeActivity's binding setup.
 */
package com.ixritec.common.gui.activities

import android.view.LayoutInflater
import app.ui.binding.InviteCodeBinding

internal object InviteCodeActivityInflater : (LayoutInflater) -> InviteCodeBinding {
    override fun invoke(layoutInflater: LayoutInflater) =
        InviteCodeBinding.inflate(layoutInflater)
}
