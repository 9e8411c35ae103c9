package testing

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner

/**
 * Robolectric's spinner shadow tells the listener of every setSelection(position) at once, with
 * no view, even when nothing changes, so a listener that sets the selection again never returns.
 * This one selects as the platform does: the listener hears of a changed selection only, after
 * the spinner has laid out the selected view.
 */
@Implements(AbsSpinner::class)
class PlatformSpinner : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) = spinner.setSelection(position, false)
}
