package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import shapes.IconStyleModel
import kotlin.math.roundToInt

/** Resource and size helpers of the main menu's views. */
object DrawableUtils {

    /**
     * Resolved against the context's theme; null when the resource gives no colour state list.
     */
    fun colorStateList(@ColorRes res: Int, context: Context): ColorStateList? = ContextCompat.getColorStateList(context, res)

    /**
     * Null passes through from ContextCompat, so callers must handle a missing drawable.
     */
    fun drawable(@DrawableRes res: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, res)

    /** The shape filled with [color]. */
    fun withSolidColor(model: IconStyleModel, color: ColorStateList?): IconStyleModel = model.solidColor(color)

    /** [value] dp in pixels. */
    fun dp(value: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
}

/** This many dp in pixels. */
fun Float.dp(context: Context): Float = DrawableUtils.dp(this, context)

/** A size in pixels, rounded to whole pixels. */
val Float.toPx: Int
    get() = roundToInt()
