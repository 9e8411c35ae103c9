package session

/** The sign-in state of this run of the app. */
object SessionManager {
    /**
     * One Session per process, held in memory only; it starts fresh when the process restarts.
     */
    val session = Session()

    class Session {
        /** While set, the launch flow asks for sign-in without trying the silent one first. */
        var isAutoLoginBlocked = false
    }
}
