package app.gamepopup

/**
 * The popup before a level: its number on the game's icon, the score to reach and the reward.
 */
class StartPopup(
    val title: String,
    content: String,
    reward: Double,
    isRewarded: Boolean,
    val level: Int,
) : PopupContent(content, reward, isRewarded)
