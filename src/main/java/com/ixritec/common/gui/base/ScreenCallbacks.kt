package com.ixritec.common.gui.base

import android.app.Activity
import android.os.Bundle
import android.view.View

/**
 * Base class for screen lifecycle callbacks.
 */
abstract class ScreenCallbacks {
    /**
     * Called with the host activity, its root view and a saved state.
     * @param activity Host activity.
     * @param view Root view.
     * @param savedInstanceState Saved state.
     */
    abstract fun onAttach(activity: Activity, view: View, savedInstanceState: Bundle?)
    /**
     * Called when the screen is released.
     */
    abstract fun onRelease()
    // Does nothing by default
    open fun onCreateState(bundle: Bundle) {}
}
