/*
 * Data-free update state that the holder starts in.
 */
package app.update.session

object IdleState : AppUpdateState()
