package app.dialog2

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ColorUtils.ResourceHelper.dpToPx
import ColorUtils.ResourceHelper.getColor
import gift.freecards.apex.R

/**
 * Creates the views of ItemListView. Each view gets its own id and is placed in the list's
 * ConstraintLayout below the view [belowId] (at the top when it is View.NO_ID).
 */
object ViewFactory {

    /** A bold title; with [showClose] it stands in a frame with a close image at its end. */
    fun createTitle(context: Context, gravity: Int, showClose: Boolean): View {
        val title = TextView(context).apply {
            this.gravity = gravity
            textSize = 20f
            setTypeface(typeface, Typeface.BOLD)
        }
        if (!showClose) return title.placed(View.NO_ID)
        val close = ImageView(context).apply { setImageResource(R.drawable.ic_close) }
        return FrameLayout(context).apply {
            addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
        }.placed(View.NO_ID)
    }

    fun createSubtitle(context: Context, belowId: Int): TextView = TextView(context).apply {
        textSize = 16f
        setTypeface(typeface, Typeface.BOLD)
    }.placed(belowId)

    fun createPlainText(context: Context, belowId: Int): TextView = TextView(context).placed(belowId)

    fun createImage(context: Context, belowId: Int): ImageView =
        ImageView(context).apply { adjustViewBounds = true }.placed(belowId)

    fun createButton(context: Context, belowId: Int): Button = Button(context).placed(belowId)

    fun createSeparator(context: Context, belowId: Int, marginTop: Int, marginBottom: Int): View =
        View(context).apply { setBackgroundColor(getColor(R.color.account_tip_style_separator_color)) }
            .placed(belowId, height = dpToPx(1)).apply {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, dpToPx(marginTop), 0, dpToPx(marginBottom))
            }

    /** The number of a bullet, at the start of its row. */
    fun createNumberText(context: Context, belowId: Int): TextView =
        TextView(context).placed(belowId, width = ViewGroup.LayoutParams.WRAP_CONTENT)

    /** The text of a bullet, after its number [startId]. */
    fun createBulletText(context: Context, startId: Int, belowId: Int): TextView =
        TextView(context).placed(belowId, startId)

    private fun <V : View> V.placed(
        belowId: Int,
        startId: Int = View.NO_ID,
        width: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): V {
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
            if (startId == View.NO_ID) startToStart = ConstraintLayout.LayoutParams.PARENT_ID else startToEnd = startId
            if (width == ConstraintLayout.LayoutParams.MATCH_CONSTRAINT) endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            if (belowId == View.NO_ID) topToTop = ConstraintLayout.LayoutParams.PARENT_ID else topToBottom = belowId
        }
        return this
    }
}
