/*
 * A closed set of shapes: shared bounds, none, circle, or an optionally tinted drawable.
 */
package app.geometry

import android.graphics.RectF
import android.graphics.drawable.Drawable

sealed interface Shape {
  object BoundsShape: Shape {
    val bounds = RectF()
  }

  object NoShape: Shape

  class CircleShape: Shape {
    val radius: Float = 0f
  }

  data class DrawableShape(val drawable: Drawable, val tint: Boolean): Shape {
    /**
     * Height over width, e.g. 20/10 gives 2; 1 if both sizes are -1, 0 if only one is.
     */
    val aspectRatio = when {
      drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
      drawable.intrinsicHeight == -1 || drawable.intrinsicWidth == -1 -> 0f
      else -> drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
    }
  }
}
