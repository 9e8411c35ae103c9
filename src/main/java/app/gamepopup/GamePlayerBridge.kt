package app.gamepopup

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The mini-game page's calls, registered as the JavaScript interface "GamePlayerBridge": the score
 * after each move and the final score. They come on the WebView's own thread and are handed to the
 * main thread.
 */
class GamePlayerBridge(
    private val onScoreChanged: (Int) -> Unit,
    private val onGameFinished: (Double) -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onScore(score: Int) {
        mainHandler.post { onScoreChanged(score) }
    }

    @JavascriptInterface
    fun onFinish(score: Double) {
        mainHandler.post { onGameFinished(score) }
    }
}
