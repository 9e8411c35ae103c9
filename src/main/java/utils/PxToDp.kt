package utils

import com.ixritec.common.gui.IxriTecApplication

/** [px] pixels in dp. */
fun pxToDp(px: Int): Float = px / IxriTecApplication.appContext.resources.displayMetrics.density
