package imaging

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the mini-games' icons and the players' avatars to a circle.
 */
class ImageTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Takes the centred square. For example, a 100x60 bitmap gives the 60x60 square that
        // starts at x 20.
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // createBitmap can hand back the source itself, so the square is recycled only when it is
        // a separate bitmap. Picasso expects the source to be recycled when a new bitmap is
        // returned.
        if (square != source) square.recycle()
        source.recycle()
        return result
    }

    /**
     * Picasso uses this key in its cache key, so it has to change whenever the output changes.
     */
    override fun key(): String = "circle"
}
