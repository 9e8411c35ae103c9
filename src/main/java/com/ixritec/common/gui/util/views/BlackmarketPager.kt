package com.ixritec.common.gui.util.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import blackmarket.ItemView
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto

/** The black market's header: the latest winners, one after another. */
class BlackmarketPager(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {
    init {
        // Each winner shows for three seconds.
        flipInterval = 3000
    }

    fun setItems(items: List<BlackmarketTopItemDto>) {
        // Stopped before clearing, and restarted only when there are two or more items.
        stopFlipping()
        removeAllViews()
        items.forEach { item -> addView(ItemView(context).also { it.bind(item, true) }) }
        if (childCount > 1) startFlipping()
    }
}
