package shapes

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * The background of a menu icon: a rectangle or an oval with corner radii in pixels, or a custom
 * drawable, filled with a solid colour.
 */
class IconStyleModel {
    private var shape = GradientDrawable.RECTANGLE
    private var custom: Drawable? = null
    // top-start, top-end, bottom-end, bottom-start; x and y radius each
    private val radii = FloatArray(8)
    private var color: ColorStateList? = null

    fun rectangle() = apply { shape = GradientDrawable.RECTANGLE }

    fun oval() = apply { shape = GradientDrawable.OVAL }

    fun customShape(drawable: Drawable) = apply { custom = drawable }

    fun cornerRadius(radius: Int) = apply { radii.fill(radius.toFloat()) }

    fun topStartRadius(radius: Int) = corner(0, radius)

    fun topEndRadius(radius: Int) = corner(1, radius)

    fun bottomEndRadius(radius: Int) = corner(2, radius)

    fun bottomStartRadius(radius: Int) = corner(3, radius)

    fun solidColor(color: ColorStateList?) = apply { this.color = color }

    /**
     * Each corner owns two slots: corner 2 fills indexes 4 and 5, because the end index is
     * exclusive.
     */
    private fun corner(index: Int, radius: Int) = apply { radii.fill(radius.toFloat(), 2 * index, 2 * index + 2) }

    /**
     * A custom drawable wins over shape and radii; mutate keeps the tint from reaching other users
     * of its shared state.
     */
    fun build(): Drawable = custom?.mutate()?.also { it.setTintList(color) } ?: GradientDrawable().also {
        it.shape = shape
        // GradientDrawable applies corner radii only to RECTANGLE; an oval ignores them.
        it.cornerRadii = radii
        it.color = color
    }
}
