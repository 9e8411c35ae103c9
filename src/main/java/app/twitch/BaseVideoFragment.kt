/*
 * Base for screen components that play a video. It keeps the activity and root view given in
 * onAttach and tracks a video id plus initialized and playing flags for subclasses. onCreateState
 * writes those three values into the Bundle under keys prefixed by getStatePrefix, and onAttach
 * reads them back when a saved Bundle is supplied. onRelease drops the activity and clears the
 * flags but keeps the video id.
 */
package app.twitch

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixritec.common.gui.base.ScreenCallbacks

abstract class BaseVideoFragment : ScreenCallbacks() {

    private var activity: Activity? = null
    private var rootView: View? = null

    private var videoId: String? = null
    private var initialized = false
    private var playing = false

    protected fun getActivity(): Activity? = activity

    protected fun getVideoId(): String? = videoId

    /**
     * Valid only after onAttach; before it the !! throws.
     */
    protected fun requireViewById(id: Int): View = rootView!!.findViewById(id)

    protected fun <T : View> findControlView(id: Int): T? {
        // Any missing ancestor along the walk yields null rather than an exception.
        val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        // The controls belong to an ancestor of the root view: four levels up in portrait, two otherwise
        return if (isPortrait) {
            val rootView = rootView!!
            getParentViewGroup(rootView)?.let { getParentViewGroup(it) }?.let { getParentViewGroup(it) }?.let {
                getParentViewGroup(it)
            }?.findViewById(id)
        } else {
            val rootView = rootView!!
            val root = getParentViewGroup(rootView)
            root?.let { getParentViewGroup(it) }?.findViewById(id)
        }
    }

    private fun getParentViewGroup(view: View): ViewGroup? {
        return view.parent as? ViewGroup
    }

    override fun onAttach(activity: Activity, rootView: View, state: Bundle?) {
        this.rootView = rootView
        this.activity = activity

        if (state != null) {
            // Missing keys fall back to a null id and false flags; with prefix "X" the id is read
            // from "XVideoId".
            restoreState(
                videoId = state.getString(getStatePrefix() + "VideoId", null),
                initialized = state.getBoolean(getStatePrefix() + "Initialized", false),
                playing = state.getBoolean(getStatePrefix() + "Playing", false)
            )
        }
    }

    fun restoreState(videoId: String?, initialized: Boolean, playing: Boolean) {
        this.videoId = videoId
        this.initialized = initialized
        this.playing = playing
    }

    override fun onRelease() {
        this.activity = null
        this.initialized = false
        this.playing = false
    }

    override fun onCreateState(state: Bundle) {
        state.putString(getStatePrefix() + "VideoId", videoId)
        state.putBoolean(getStatePrefix() + "Initialized", initialized)
        state.putBoolean(getStatePrefix() + "Playing", playing)
        super.onCreateState(state)
    }

    protected fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    protected fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    protected fun setVideoId(videoId: String?) {
        this.videoId = videoId
    }

    protected fun isPlaying() = playing

    protected fun isInitialized() = initialized

    /**
     * Must differ between subclasses that share one Bundle, otherwise their keys collide.
     */
    abstract fun getStatePrefix(): String
}
