package com.sysalin.ui.components.squareprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/** Draws a progress (0 to 100) as a line running clockwise round the view's edge from the top left. */
class SquareProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
    }
    private var cornerRadius = 0f
    private var progress = 0.0

    fun setWidthInDp(widthDp: Int) {
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(), resources.displayMetrics
        )
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setRoundedCorners(rounded: Boolean, radius: Float) {
        cornerRadius = if (rounded) radius else 0f
        invalidate()
    }

    fun setProgress(progress: Double) {
        // Values outside 0 to 100 are clamped, so 150 draws as 100.
        this.progress = progress.coerceIn(0.0, 100.0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, and insetting by half its width keeps it inside the
        // view.
        val inset = paint.strokeWidth / 2
        val edge = Path().apply {
            addRoundRect(
                RectF(inset, inset, width - inset, height - inset),
                cornerRadius, cornerRadius, Path.Direction.CW
            )
        }
        // Treated as closed, so the full length runs all the way round the edge.
        val measure = PathMeasure(edge, true)
        val done = Path()
        // For example, progress 25 on an edge 400 pixels long draws the first 100 pixels.
        measure.getSegment(0f, measure.length * (progress / 100).toFloat(), done, true)
        canvas.drawPath(done, paint)
    }
}
