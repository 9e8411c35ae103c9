/*
 * Update state carrying an optional uri, with its own toString label.
 */
package app.update.session

data class SessionRequiredState(val uri: String?) : AppUpdateState() {
    override fun toString(): String = "SessionRequiredAppUpdateState(uri=$uri)"
}
