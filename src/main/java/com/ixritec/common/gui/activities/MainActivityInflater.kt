/*
 * Supplies MainLayoutBinding.inflate as a function object for MainActivity's binding setup.
 */
package com.ixritec.common.gui.activities

import android.view.LayoutInflater
import app.ui.binding.MainLayoutBinding

internal object MainActivityInflater : (LayoutInflater) -> MainLayoutBinding {
    override fun invoke(layoutInflater: LayoutInflater) =
        MainLayoutBinding.inflate(layoutInflater)
}
