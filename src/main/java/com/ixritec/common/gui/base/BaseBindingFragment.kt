/*
 * A base fragment that inflates its view through a ViewBinding factory supplied by the subclass
 * and passes the binding to initViews once the view exists. The binding is held from onCreateView
 * until onDestroyView, which clears it so the fragment does not keep the destroyed view hierarchy.
 */
package com.ixritec.common.gui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> protected constructor(
    contentLayoutId: Int, title: String?
) : BaseFragment(contentLayoutId, title) {

    protected abstract val bindingInflater:
            (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> VB

    private var _binding: VB? = null
    /**
     * A non-null accessor over _binding; the !! throws a NullPointerException when it is read
     * before onCreateView or after onDestroyView.
     */
    protected val binding: VB
        get() = _binding!!

    abstract fun initViews(binding: VB, view: View, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is initViews, then the onViewInflated hook, then notifyViewCreated with the
        // host activity; requireActivity throws if the fragment is not attached.
        initViews(binding, view, savedInstanceState)
        onViewInflated()
        val activity = requireActivity()
        notifyViewCreated(activity, view, savedInstanceState)
    }

    open fun onViewInflated() {
    }
}
