package com.ixritec.common.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BindingActivity<VB : ViewBinding> : BaseActivity() {

    private var binding: VB? = null
    /**
     * Throws if used before onCreate has created the binding.
     */
    protected fun getBinding(): VB = binding!!

    protected abstract fun createBindingInflater(): (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created after super.onCreate and before setContentView uses its
        // root.
        binding = createBindingInflater().invoke(layoutInflater)
        setContentView(getBinding().root)
    }
}
