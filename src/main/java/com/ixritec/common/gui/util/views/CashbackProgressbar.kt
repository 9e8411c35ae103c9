/*
 * Draws progress as a row of image segments, one per step from min to max. rebuild recreates the
 * segments whenever the range or progress changes, and refreshImages marks the filled ones.
 * Reaching max collapses the row to a single full image.
 */
package com.ixritec.common.gui.util.views

import ColorUtils.ResourceHelper.dpToPx
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import gift.freecards.apex.R

class CashbackProgressbar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var min = 0
    private var max = 10
    private var progress = 0

    private var passiveDrawable = R.drawable.item_cashback_progress_passive
    private var activeDrawable = R.drawable.item_cashback_progress_active
    private var fullDrawable = R.drawable.item_cashback_progress_full

    init {
        rebuild()
    }

    fun setRange(min: Int, max: Int, orNull: (() -> Unit)?) {
        // Throws when min is not below max, unless a callback is passed, in which case the
        // callback is invoked instead.
        if (min >= max) {
            if (orNull == null) throw RuntimeException("min must be less than max")
            orNull()
        }

        this.min = min
        this.max = max
        rebuild()
    }

    fun setProgress(progress: Int, orNull: (() -> Unit)? = null) {
        if (progress < min) {
            if (orNull == null) throw RuntimeException("progress must be <= than max and >= min")
            orNull()
        }

        this.progress = progress
        rebuild()
    }

    private fun rebuild() {
        orientation = HORIZONTAL
        if (childCount != 0) removeAllViews()
        // At or past max only one segment is drawn, which refreshImages gives the full image.
        if (progress >= max) {
            addView(getItemView())
        } else {
            // The defaults give 10 segments; with min 2 and max 6 there are 4.
            for (i in min until max) {
                addView(getItemView())
            }
        }
        refreshImages()
    }

    private fun refreshImages() {
        if (childCount == 0) return

        if (progress < max) {
            children
                .mapNotNull { it as? ImageView }
                .forEachIndexed { index, imageView ->
                    if (index < progress - min) {
                        imageView.setImageResource(activeDrawable)
                    }
                }
        } else {
            children
                .mapNotNull { it as? ImageView }
                .forEach { imageView ->
                    imageView.setImageResource(fullDrawable)
                }
        }
    }

    private fun getItemView() = ImageView(context).apply {
        adjustViewBounds = true
        setImageResource(passiveDrawable)
        // Equal weights share the row's width evenly among the segments.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f
        ).apply {
            setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
        }
    }
}
