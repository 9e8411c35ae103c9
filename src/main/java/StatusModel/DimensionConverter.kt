package StatusModel

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Unit conversions and small view helpers of the offerwall screens. */
object DimensionConverter {

    /**
     * Not rounded: 10 dp at density 2.75 gives 27.5f.
     */
    fun dpToPx(resources: Resources, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    /** A dimension resource in sp, the unit TextView.textSize takes. */
    fun resolve(resources: Resources, dimenRes: Int): Float =
        resources.getDimension(dimenRes) / resources.displayMetrics.scaledDensity

    /** Sets the given margins; a null one keeps the view's current margin. */
    fun setMargins(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        // Throws ClassCastException when the parent's layout params carry no margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            left ?: params.leftMargin,
            top ?: params.topMargin,
            right ?: params.rightMargin,
            bottom ?: params.bottomMargin
        )
        // Setting the params back requests a new layout, which editing them in place does not.
        view.layoutParams = params
    }

    fun setText(text: String?, textView: TextView) {
        // A null text shows as empty.
        textView.text = text
    }

    /** Keeps the given space below every item of a list. */
    class SpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The last item gets the space too; the left, top and right offsets stay 0.
            outRect.bottom = space
        }
    }
}
