package app.gamepopup

/**
 * All levels of a mission are done; the second button offers its extra levels.
 */
class MissionFinishedState(
    title: String,
    reward: Double,
    isRewarded: Boolean,
    content: String,
    secondButtonConfig: PopupSecondBtnConfig?,
) : PopupContent(content, reward, isRewarded) {
    val progressText = title
    val secondButton = secondButtonConfig
}
