package app.blackmarket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.UserTermsFragmentBinding
import com.ixritec.common.gui.base.BaseBindingFragment
import gift.freecards.apex.R

/** The privacy policy (terms true) or the user agreement, loaded in a web view. */
class PolicyFragment : BaseBindingFragment<UserTermsFragmentBinding>(R.layout.user_terms_fragment, null) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> UserTermsFragmentBinding =
        { inflater, parent, attach -> UserTermsFragmentBinding.inflate(inflater, parent, attach) }

    override fun initViews(binding: UserTermsFragmentBinding, view: View, savedInstanceState: Bundle?) {
        val terms = requireArguments().getBoolean(ARG_TERMS)
        binding.titleTv.setText(if (terms) R.string.nav_privacy_title else R.string.nav_user_agreement_title)
        binding.rootWebView.loadUrl(getString(if (terms) R.string.main_privacy_policy_url else R.string.main_user_agreement_url))
    }

    companion object {
        private const val ARG_TERMS = "TERMS"

        fun newInstance(terms: Boolean) = PolicyFragment().apply { arguments = bundleOf(ARG_TERMS to terms) }
    }
}
