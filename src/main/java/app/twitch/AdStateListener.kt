/*
 * Receives batched ad state changes, oldest first, from the controller.
 */
package app.twitch

interface AdStateListener {

    fun onAdStatesChanged(states: List<AdState>)
}
