/*
 * Adds the same margin to all four sides of every item, so neighbouring items end up twice that
 * far apart; a margin of 8 gives 16 pixels between them.
 */
package offerwall

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(
    private val margin: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.apply {
            right = margin
            left = margin
            bottom = margin
            top = margin
        }
    }
}
