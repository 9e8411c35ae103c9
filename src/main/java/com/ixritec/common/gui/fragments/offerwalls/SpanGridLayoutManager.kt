/*
 * Gives every child of the grid one height, chosen from fixedHeight and maxHeight. Each
 * layout-params factory passes its result through applyHeight, and checkLayoutParams compares
 * against a fresh default, so params built under other heights fail the check.
 */
package com.ixritec.common.gui.fragments.offerwalls

import utils.pxToDp
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanGridLayoutManager : GridLayoutManager {
    private var fixedHeight = 0
    private var maxHeight = 0

    fun setFixedHeight(height: Int) {
        fixedHeight = height
    }

    fun setMaxHeight(height: Int) {
        maxHeight = height
    }

    constructor(context: Context, spanCount: Int) : super(context, spanCount) {}
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    private fun applyHeight(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Both values are compared after pxToDp, but the raw value is stored. The larger of the
        // two wins: fixed 200 and max 300 gives 300, and with both left at 0 the height is 0.
        layoutParams.height = if (pxToDp(fixedHeight) < pxToDp(maxHeight)) {
            /* fit max item height */
            maxHeight
        } else {
            fixedHeight
        }
        return layoutParams
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return applyHeight(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return applyHeight(super.generateLayoutParams(lp))
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyHeight(super.generateDefaultLayoutParams())
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Built only to read the current width and height, so setting the heights later makes
        // older params fail here.
        val lp2 = generateDefaultLayoutParams()
        return super.checkLayoutParams(lp) && lp != null
                && lp2.width == lp.width && lp2.height == lp.height
    }
}
