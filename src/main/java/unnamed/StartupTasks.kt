package unnamed

import appconfig.AppConfigManager

object StartupTasks {
    /** The work done once at each start of the app. */
    object Runner {
        /** The first app-config fetch; its outcome starts the periodic refresh in AppConfigManager. */
        fun run() {
            AppConfigManager.fetchAppConfig()
        }
    }
}
