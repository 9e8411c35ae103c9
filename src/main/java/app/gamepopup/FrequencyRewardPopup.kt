package app.gamepopup

/**
 * The reward for a number of games played.
 */
class FrequencyRewardPopup(
    val title: String,
    reward: Double,
    isRewarded: Boolean,
    content: String,
) : PopupContent(content, reward, isRewarded)
