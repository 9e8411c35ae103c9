package animations

import android.view.animation.Interpolator

/** Runs a little past the end and settles back, so the chest pops. */
class CustomInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val t = input - 1f
        return t * t * (3f * t + 2f) + 1f
    }
}
