package com.ixritec.common.gui.util.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** The main screen's drawer: it opens and closes from the end (right) edge. */
class RightDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DrawerLayout(context, attrs) {

    /**
     * Both go to the END drawer, so callers need not pass a gravity.
     */
    override fun open() = openDrawer(GravityCompat.END)

    override fun close() = closeDrawer(GravityCompat.END)
}
