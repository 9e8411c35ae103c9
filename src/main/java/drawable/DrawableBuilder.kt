package drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/** Builds a view's background: a drawable or a solid rectangle, with a ripple over it when enabled. */
class DrawableBuilder {
    private var background: Drawable? = null
    private var color: ColorStateList? = null
    private var rippleEnabled = false
    private var rippleColor: ColorStateList? = null

    fun backgroundDrawable(drawable: Drawable?) = apply { background = drawable }

    fun rippleEnabled(enabled: Boolean) = apply { rippleEnabled = enabled }

    fun ripple(color: ColorStateList?) = apply { rippleColor = color }

    fun rectangle() = apply { background = GradientDrawable() }

    fun backgroundColor(color: ColorStateList?) = apply { this.color = color }

    /**
     * A set background color wins over any drawable, rectangle() included. The ripple wraps the
     * content only when it is enabled and has a color; otherwise the content comes back as is,
     * possibly null.
     */
    fun build(): Drawable? {
        val content = color?.let { c -> GradientDrawable().apply { setColor(c) } } ?: background
        val ripple = rippleColor
        return if (rippleEnabled && ripple != null) RippleDrawable(ripple, content, null) else content
    }
}
