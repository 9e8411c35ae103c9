package cybersport

import ColorUtils.getString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.showResponseErrorDialog
import app.dialog.textAlertForFragment
import app.messages.MessageTexts
import app.network.Network2
import app.ui.binding.CybersportBinding
import app.ui.makeGone
import app.ui.makeVisible
import app.ui.setVisibility
import com.ixritec.common.gui.base.BaseBindingFragment
import com.ixritec.common.network.models.cybersport.CybersportStartUsingRequest
import com.ixritec.common.network.models.cybersport.CybersportUserResponse
import gift.freecards.apex.R

/**
 * The cybersport screen (nav_cybersport): lists the live and registered streamers, and lets the
 * user register a Twitch channel once the terms are accepted.
 */
class CybersportFragment : BaseBindingFragment<CybersportBinding>(
    R.layout.cybersport, R.string.cybersport_title.getString()
) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CybersportBinding =
        CybersportBinding::inflate

    override fun initViews(binding: CybersportBinding, view: View, savedInstanceState: Bundle?) {
        binding.startStateTitle.text = MessageTexts.cybersportMainTitle
        binding.topCaption.text = MessageTexts.cybersportTopText
        with(binding.howToStartSection) {
            cybersportHowToStartStreamInstructionSixth.text = MessageTexts.streamInstructionSixth
            cybersportHowToStartStreamInstructionEighth.text = MessageTexts.streamInstructionEighth
            // The instructions follow the checkbox both at start and whenever it changes.
            root.setVisibility(binding.howToStartCheckBox.isChecked)
            binding.howToStartCheckBox.setOnCheckedChangeListener { _, checked -> root.setVisibility(checked) }
        }
        binding.refreshLayout.setOnRefreshListener { loadStreamers() }
        binding.startButton.setOnClickListener { startStream() }
        loadStreamers()
    }

    private fun loadStreamers() {
        binding.progressBar.makeVisible()
        doAsyncAndThenUi({ Network2.getCybersportStreamers() }) { response ->
            binding.refreshLayout.isRefreshing = false
            binding.progressBar.makeGone()
            val streamers = response?.body()
            if (response?.isSuccessful != true || streamers == null) {
                requireActivity().showResponseErrorDialog(response)
                return@doAsyncAndThenUi
            }
            showUserStream(streamers.userStream)
            // A streamer in both lists shows once, as their live entry, since live comes first.
            binding.topBanner.setItems((streamers.live + streamers.registered).distinctBy { it.uid })
        }
    }

    private fun startStream() {
        val channelUrl = binding.twitchLinkInput.text.toString().trim()
        // An empty channel or unaccepted terms stops here, with no request sent.
        if (channelUrl.isEmpty() || !binding.termsCheckBox.isChecked) {
            textAlertForFragment(R.string.cybersport_start_incomplete.getString())
            return
        }
        runWhenAuthorized {
            // Disabled while the request runs, to avoid a second registration.
            binding.startButton.isEnabled = false
            doAsyncAndThenUi({ Network2.startCybersport(CybersportStartUsingRequest(channelUrl)) }) { response ->
                binding.startButton.isEnabled = true
                val stream = response?.body()
                if (response?.isSuccessful == true && stream != null) {
                    showUserStream(stream)
                    // Reloaded so the lists include the new channel.
                    loadStreamers()
                } else {
                    requireActivity().showResponseErrorDialog(response)
                }
            }
        }
    }

    // A registered channel replaces the start form with the success block
    private fun showUserStream(stream: CybersportUserResponse?) {
        binding.successLayout.setVisibility(stream != null)
        binding.startButtonContainer.setVisibility(stream == null)
        // A null stream keeps the last caption, which is hidden then.
        stream?.let { binding.successCaption.text = it.channelUrl }
    }
}
