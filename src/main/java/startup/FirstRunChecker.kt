package startup

import app.prefs.UserPrefKey

object FirstRunChecker {
    /** True until onboarding has been gone through (the stored first-run flag, true by default). */
    fun isFirstRun(): Boolean = UserPrefKey.isFirstRun.getBooleanOrNull() != false
}
