package ColorUtils

import android.content.Intent
import com.ixritec.common.gui.IxriTecApplication
import java.util.Locale

/**
 * Both helpers read global state at call time: the application context and the default locale.
 */
object IntentFactory {
    /** An intent for [cls] of this app. */
    fun newIntent(cls: Class<*>): Intent = Intent(IxriTecApplication.appContext, cls)

    /** The language code of the device's current locale. */
    fun currentLanguage(): String = Locale.getDefault().language
}
