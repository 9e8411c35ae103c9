package ColorUtils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ixritec.common.gui.IxriTecApplication

/** Resources of the app, read through the application context. */
object ResourceHelper {
    fun getString(@StringRes stringResId: Int, vararg args: Any?): String =
        IxriTecApplication.appContext.getString(stringResId, *args)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(IxriTecApplication.appContext, id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(IxriTecApplication.appContext, id)
}

/** The string resource of this id. */
fun Int.getString(): String = ResourceHelper.getString(this)
