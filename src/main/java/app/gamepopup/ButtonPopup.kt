package app.gamepopup

/**
 * A passed level and its reward; the second button offers to double it.
 */
class ButtonPopup(
    title: String,
    reward: Double,
    isRewarded: Boolean,
    content: String,
    secondButtonConfig: PopupSecondBtnConfig? = null,
) : PopupContent(content, reward, isRewarded) {
    val progressText = title
    val secondButton = secondButtonConfig
}
