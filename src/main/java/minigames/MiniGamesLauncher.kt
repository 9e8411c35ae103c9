package minigames

import app.callbacks.AppCallbacks

/**
 * Opens the mini-games from the offerwalls' list: the app hands the way in through AppCallbacks.
 */
object MiniGamesLauncher {
    fun launch(): () -> Unit = AppCallbacks.startGameActivity
}
