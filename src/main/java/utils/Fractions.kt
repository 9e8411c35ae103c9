package utils

import com.ixritec.common.gui.IxriTecApplication

/** The value of this fraction resource (30% gives 0.3). */
fun Int.asFraction(): Float = IxriTecApplication.appContext.resources.getFraction(this, 1, 1)
