package layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Base of the app's custom linear layouts. */
open class BaseLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
