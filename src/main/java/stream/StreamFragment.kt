package stream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.profile.ProfileResult
import app.twitch.TwitchPlayerView
import app.ui.binding.StreamFragmentBinding
import com.ixritec.common.gui.base.BaseBindingFragment
import gift.freecards.apex.R

/**
 * The main menu's stream player: hosts a TwitchPlayerView, which the base class attaches to this
 * view and whose state it saves and releases with the fragment.
 */
class StreamFragment : BaseBindingFragment<StreamFragmentBinding>(R.layout.stream_fragment, null) {

    private val player = TwitchPlayerView()

    init {
        // Added in init so the player is in the callbacks before any lifecycle event reaches the
        // fragment.
        getLifecycleCallbacks().add(player)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StreamFragmentBinding =
        StreamFragmentBinding::inflate

    /**
     * Nothing to set up here, because the base class attaches the player itself.
     */
    override fun initViews(binding: StreamFragmentBinding, view: View, savedInstanceState: Bundle?) {
    }

    /**
     * The listener runs each time the player has switched to a channel.
     */
    fun setOnPlayerReady(listener: () -> Unit) {
        // Each call replaces the previous listener; only one is kept.
        player.onClose = listener
    }

    // The host menu shows the profile's errors
    override fun onDataReceived(result: ProfileResult) {
    }
}
