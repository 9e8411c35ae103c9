/*
 * Singleton update state carrying no data, unlike SessionRequiredState.
 */
package app.update.session

object ReadyState : AppUpdateState()
