package com.ixritec.common.gui.activities

import androidx.recyclerview.widget.GridLayoutManager

// The first drawer item spans both columns.
class MainActivitySpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * Example: positions 0,1,2 take spans 2,1,1, so item 0 fills a row and items 1 and 2 share the
     * next.
     */
    override fun getSpanSize(position: Int) =
        if (position == 0) 2 else 1
}
