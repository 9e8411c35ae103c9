/*
 * Shows a ranked list of blackmarket items as numbered rows, with a show-more button that reveals
 * them a page at a time. refresh rebuilds all child views from visibleCount and items, then
 * bindItems pushes the data into each row's ItemView by position. setItems and the button click
 * both change that state and call refresh. Until setItems is called, the view shows ten
 * placeholder entries.
 */
package com.ixritec.common.gui.util.views

import ColorUtils.ResourceHelper.dpToPx
import ColorUtils.ResourceHelper.getColor
import ColorUtils.getString
import blackmarket.ItemView
import androidx.annotation.ColorRes
import androidx.core.view.children
import app.ui.setBackgroundTint
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import gift.freecards.apex.R
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.Date

class BlackmarketTop(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    companion object DtoFactory {
        /**
         * Placeholder values used only to fill the list before real data arrives; the timestamp is
         * the creation time.
         */
        private fun createPlaceholder(): BlackmarketTopItemDto {
            return BlackmarketTopItemDto(null, 100.0, 1000.0, 0.1, null, Date().time)
        }
    }

    private var items: List<BlackmarketTopItemDto> = List(10, { createPlaceholder() })
    private val pageSize = 5 /* items per page */
    /**
     * Grows by pageSize on each show-more click and is capped at items.size; setItems leaves it
     * unchanged.
     */
    private var visibleCount = pageSize /* current visible amount = pageSize + appended pages */
    private var lucky = false /* selects the lucky or unlucky accent color */

    init {
        refresh()
    }

    /**
     * Setup items array.
     */
    fun setItems(items: List<BlackmarketTopItemDto>, lucky: Boolean) {
        this.items = items
        this.lucky = lucky
        refresh()
    }

    /**
     * Clear layout and append new items with pagination.
     */
    private fun refresh() {
        orientation = VERTICAL
        // Rows are rebuilt from scratch each time: visibleCount rows, or fewer when there are fewer items.
        if (childCount != 0) removeAllViews()

        // Labels are 1-based, so the first row reads "1.".
        for (i in 0 until minOf(visibleCount, items.size)) {
            addView(createItemRow(i + 1))
        }

        // The button appears only while some items are still hidden; once visibleCount reaches
        // items.size it is left out.
        if (visibleCount < items.size) {
            addView(createShowMoreButton())
        }
        bindItems()
    }

    /**
     * Apply items to itemviews.
     */
    private fun bindItems() {
        if (childCount == 0) return

        // Rows were added in item order and the button is dropped by the RelativeLayout filter, so
        // the running index lines up with the items list. getOrNull skips rows without a matching
        // item.
        this.children.mapNotNull { it as? RelativeLayout }
            .mapNotNull { relativeLayout ->
                relativeLayout.children.firstOrNull { it is ItemView }
            }
            .mapNotNull { it as? ItemView }.forEachIndexed { index, itemView ->
                items.getOrNull(index)?.let {
                    itemView.bind(it, lucky)
                }
            }
    }

    /**
     * Generate item row.
     */
    private fun createItemRow(index: Int): View {

        val view = RelativeLayout(context)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Fresh ids are needed because the RelativeLayout rules below refer to the sibling views
        // by id.
        val itemId = View.generateViewId()
        val indecatorId = View.generateViewId()
        val dividerId = View.generateViewId()

        val itemView = ItemView(context)
        itemView.id = itemId
        val itemLayoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        // Refers to the indicator's id before that view exists; the rule is resolved when the row
        // is measured, after all three children are added.
        itemLayoutParams.addRule(RelativeLayout.RIGHT_OF, indecatorId)
        itemLayoutParams.setMargins(dpToPx(8), 0, 0, 0)

        itemView.layoutParams = itemLayoutParams


        val indicatorView = TextView(context)
        indicatorView.id = indecatorId
        val indicatorLayoutParams =
            RelativeLayout.LayoutParams(dpToPx(40), LinearLayout.LayoutParams.WRAP_CONTENT)
        // Stretching the indicator to the item's top and bottom lets CENTER_VERTICAL put the
        // number level with the item.
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_TOP, itemId)
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, itemId)
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        indicatorView.gravity = Gravity.CENTER_VERTICAL
        indicatorLayoutParams.setMargins(dpToPx(8), 0, 0, 0)
        indicatorView.layoutParams = indicatorLayoutParams
        indicatorView.text = "${index}."
        indicatorView.textSize = 18f


        indicatorView.setTextColor(getColor(getAccentColor()))
        indicatorView.setTypeface(null, Typeface.BOLD)

        val dividerView = View(context)
        dividerView.id = dividerId
        val dividerLayoutParams =
            RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1))
        // Places the divider under the item, with 8dp of space after it before the next row.
        dividerLayoutParams.addRule(RelativeLayout.BELOW, itemId)
        dividerLayoutParams.setMargins(0, 0, 0, dpToPx(8))
        dividerView.layoutParams = dividerLayoutParams
        dividerView.setBackgroundColor(getColor(R.color.gray))

        listOf<View>(itemView, indicatorView, dividerView).forEach {
            view.addView(it)
        }

        return view
    }

    /**
     * Button to show more items.
     */
    private fun createShowMoreButton() = Button(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.CENTER }
        isAllCaps = true
        setBackgroundTint(getColor(getAccentColor()))
        setTextColor(getColor(R.color.blackmarket_button_text_color))
        textSize = 24f
        text = R.string.blackmarket_top_show_more.getString()
        setOnClickListener { onShowMoreClicked(it) }
    }

    /**
     * When show more button is clicked.
     */
    private fun onShowMoreClicked(view: View) {
        // Clamps to the end of the list: with 12 items, clicks move visibleCount from 5 to 10 and
        // then to 12, after which refresh drops the button.
        if (visibleCount + pageSize > items.size) visibleCount = items.size
        else visibleCount += pageSize
        refresh()
    }

    @ColorRes
    private fun getAccentColor() = if (lucky) {
        R.color.blackmarket_lucky_label_color
    } else {
        R.color.blackmarket_unlucky_label_color
    }
}
