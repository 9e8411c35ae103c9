package ColorUtils

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ixritec.common.gui.IxriTecApplication
import kotlin.math.roundToInt

/** Resources of the app, read through the application context. */
object ResourceHelper {
    /**
     * The args fill the string's format specifiers in order.
     */
    fun getString(@StringRes stringResId: Int, vararg args: Any?): String =
        IxriTecApplication.appContext.getString(stringResId, *args)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(IxriTecApplication.appContext, id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(IxriTecApplication.appContext, id)

    fun getStringArray(@ArrayRes id: Int): Array<String> = IxriTecApplication.appContext.resources.getStringArray(id)

    /** The id of the resource named [name] of [defType] ("drawable", "string" ...), 0 when none. */
    fun getIdentifier(name: String, defType: String = "drawable"): Int = IxriTecApplication.appContext.let {
        // Looks only in this app's own package.
        it.resources.getIdentifier(name, defType, it.packageName)
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, so 28.
     */
    fun dpToPx(dp: Int): Int = (dp * IxriTecApplication.appContext.resources.displayMetrics.density).roundToInt()
}

/** The string resource of this id. */
fun Int.getString(): String = ResourceHelper.getString(this)
