/*
 * Root of the closed set of app update states.
 */
package app.update.session

sealed class AppUpdateState
