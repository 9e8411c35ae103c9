/*
 * Inflates the subclass's view binding in onCreate and sets its root as the content view.
 */
package com.ixritec.common.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BindingActivity<VB : ViewBinding> : BaseActivity() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreate has assigned the binding.
     */
    protected val binding: VB
        get() = _binding!!

    protected abstract fun createBindingInflater(): (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBindingInflater().invoke(layoutInflater)
        setContentView(binding.root)
    }
}
