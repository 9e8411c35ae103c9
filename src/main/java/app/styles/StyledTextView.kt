package app.styles

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A text of the menu items, [maxTextSize] pixels high. [mode] is the auto-size type: with
 * AUTO_SIZE_TEXT_TYPE_UNIFORM (1) the text shrinks to fit its view. [textShadow] is drawn in its
 * first colour, if it has one.
 */
class StyledTextView(context: Context, mode: Int, maxTextSize: Float, textShadow: TextShadow) : AppCompatTextView(context) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
        // Auto-size only when the maximum is above the 8-pixel minimum; otherwise the size stays
        // fixed at maxTextSize.
        if (mode == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM && maxTextSize > MIN_TEXT_SIZE) {
            // Sizes step by 1 pixel from 8 up to maxTextSize truncated: 20.7 gives 20.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this, MIN_TEXT_SIZE, maxTextSize.toInt(), 1, TypedValue.COMPLEX_UNIT_PX
            )
        }
        // An empty colour array means no shadow; colours after the first are ignored.
        textShadow.colors.firstOrNull()?.let {
            setShadowLayer(textShadow.radius.toFloat(), textShadow.dx.toFloat(), textShadow.dy.toFloat(), it)
        }
    }

    class TextShadow(val radius: Int, val dx: Int, val layers: Int, val dy: Int, val colors: IntArray)

    private companion object {
        const val MIN_TEXT_SIZE = 8
    }
}
