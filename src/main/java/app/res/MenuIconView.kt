/*
 * Shows a menu icon whose look comes from a mutable style object: the drawable, its tint, padding
 * scaled to the view's height, and an optional background shape that may have rounded corners.
 * Assigning style applies all of these again. Each resource setter writes into the current style
 * and refreshes only the part it affects. The background is rebuilt by passing a fresh
 * IconStyleModel through the shape type's function, then the round type's function, and finally
 * giving it the solid colour.
 */
package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import shapes.IconStyleModel
import kotlin.math.roundToInt

class MenuIconView(
    context: Context,
    style: MenuIconStyle
) : AppCompatImageView(context) {

    /**
     * The setters below mutate the current style instance, which is the object the caller passed
     * in, so the caller sees these changes as well.
     */
    var iconColorRes: Int = 0
        set(value) {
            field = value
            val iconColor = DrawableUtils.colorStateList(value, context)
            this.style.iconColor = iconColor
            ImageViewCompat.setImageTintList(this, iconColor)
        }

    var backgroundColorRes: Int = 0
        set(value) {
            field = value
            val backgroundColor = DrawableUtils.colorStateList(value, context)
            this.style.iconBackgroundColor = backgroundColor
            updateBackground()
        }

    var iconRes: Int = 0
        set(value) {
            field = value
            val iconDrawable = DrawableUtils.drawable(value, context)
            this.style.iconDrawable = iconDrawable
            setImageDrawable(iconDrawable)
        }

    var backgroundShapeType: BackgroundShapeType = BackgroundShapeType.BACKGROUND_NO_SHAPE
        set(value) {
            field = value
            this.style.iconBackgroundShapeType = value
            updateBackground()
        }

    var style: MenuIconStyle = MenuIconStyle()
        set(value) {
            field = value
            updateIcon()
        }

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        // Assigning through the setter runs updateIcon, so the style passed in takes effect at
        // once and the default from the property initializer is never drawn.
        this.style = style
    }

    private fun updateIcon() {
        val iconStyle = this.style
        setImageDrawable(iconStyle.iconDrawable)
        ImageViewCompat.setImageTintList(this, iconStyle.iconColor)
        updateBackground()
    }

    private fun updateBackground() {
        val iconStyle = this.style
        val backgroundColor = iconStyle.iconBackgroundColor
        // A null colour leaves any earlier backgroundTintList in place instead of clearing it.
        if (backgroundColor != null) {
            backgroundTintList = backgroundColor
        }
        // The shape type builds the shape, the round type then rounds its corners
        val iconStyleModel: IconStyleModel = IconStyleModel()
        // With no shape this returns null. Every round function passes null through, so the
        // background ends up null. A custom shape type with no custom drawable keeps the model
        // unchanged.
        val newIconStyle = iconStyle.iconBackgroundShapeType.backgroundFunction(iconStyle.iconBackgroundCustomShape, iconStyleModel)
        val newAfterRoundIconStyleModel = iconStyle.iconBackgroundShapeRoundType.roundFunction(
            context,
            newIconStyle
        )
        val backgroundDrawable = newAfterRoundIconStyleModel?.let { model ->
            DrawableUtils.withSolidColor(model, iconStyle.iconBackgroundColor)
        }
        background = backgroundDrawable?.build()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val selfStyle = this.style
        // Only the height is used, so all four sides get the same padding: a height of 200 px at
        // 0.1f gives 20 px each. The padding is recalculated only when the size changes.
        val paddingNumber = (height * selfStyle.iconPaddingPercent).toInt()
        setPadding(paddingNumber, paddingNumber, paddingNumber, paddingNumber)
    }

    data class MenuIconStyle(
        var iconDrawable: Drawable? = null,
        var iconColor: ColorStateList? = null,
        var iconPaddingPercent: Float = 0f,
        var iconBackgroundShapeType: BackgroundShapeType = BackgroundShapeType.BACKGROUND_NO_SHAPE,
        val iconBackgroundCustomShape: Drawable? = null,
        var iconBackgroundShapeRoundType: ShapeRoundType = ShapeRoundType.NOT_ROUND,
        var iconBackgroundColor: ColorStateList? = null,
    )

    enum class BackgroundShapeType(val value: Int, val backgroundFunction: (customShape: Drawable?, iconStyleModel: IconStyleModel) -> IconStyleModel?) {
        BACKGROUND_NO_SHAPE(0, { _, _ -> null }),
        BACKGROUND_SOLID_SQUARE_SHAPE(1, { _, iconStyleModel -> iconStyleModel.rectangle() }),
        BACKGROUND_SOLID_CIRCLE_SHAPE(2, { _, iconStyleModel -> iconStyleModel.oval() }),
        BACKGROUND_CUSTOM_SHAPE(3, { customShape, iconStyleModel -> customShape?.let { iconStyleModel.customShape(it) } ?: iconStyleModel })
    }

    enum class ShapeRoundType(val value: Int, val roundFunction: (c: Context, iconStyleModel: IconStyleModel?) -> IconStyleModel?) {
        NOT_ROUND(0, { _, iconStyleModel -> iconStyleModel }),
        /**
         * The radius is 12 dp converted to pixels and rounded. The cross types round just two
         * diagonally opposite corners.
         */
        ROUND(1, { c, iconStyleModel -> iconStyleModel?.cornerRadius(DrawableUtils.dp(12.0f, c).roundToInt()) }),
        CROSS_ROUND_START_TOP(2, { c, iconStyleModel ->
            iconStyleModel?.topStartRadius(DrawableUtils.dp(12.0f, c).roundToInt())?.bottomEndRadius(DrawableUtils.dp(12.0f, c).roundToInt())
        }),
        CROSS_ROUND_END_TOP(3, { c, iconStyleModel ->
            iconStyleModel?.topEndRadius(DrawableUtils.dp(12.0f, c).roundToInt())?.bottomStartRadius(DrawableUtils.dp(12.0f, c).roundToInt())
        })
    }
}
