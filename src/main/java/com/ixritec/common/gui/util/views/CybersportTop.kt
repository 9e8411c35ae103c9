package com.ixritec.common.gui.util.views

import ColorUtils.ResourceHelper
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ixritec.common.network.models.cybersport.CybersportUserResponse
import com.ixritec.common.network.models.cybersport.CybersportUserState
import gift.freecards.apex.R

/**
 * The cybersport screen's list of streamers: one numbered row each, live ones marked.
 */
class CybersportTop(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<CybersportUserResponse>) {
        // Each call replaces all the rows.
        removeAllViews()
        items.forEachIndexed { index, item ->
            val label = if (item.state == CybersportUserState.ONLINE) {
                R.string.cybersport_top_item_live
            } else {
                R.string.cybersport_top_item
            }
            addView(TextView(context).apply {
                // Rows are numbered from 1, and ONLINE streamers get the live label.
                text = ResourceHelper.getString(label, index + 1, item.name)
                textSize = 16f
            })
        }
    }
}
