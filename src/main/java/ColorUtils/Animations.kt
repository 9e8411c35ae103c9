package ColorUtils

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.ixritec.common.gui.IxriTecApplication

/** The animation of this anim resource, running for [duration] ms. */
fun @receiver:AnimRes Int.asAnim(duration: Int): Animation =
    AnimationUtils.loadAnimation(IxriTecApplication.appContext, this).apply { this.duration = duration.toLong() }

/** True on a device whose smaller side is at least 600 dp. */
fun isTablet(): Boolean = IxriTecApplication.appContext.resources.configuration.smallestScreenWidthDp >= 600
