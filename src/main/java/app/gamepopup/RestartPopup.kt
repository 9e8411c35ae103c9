/*
 * Restart-popup content: adds subtitle text and an optional second-button config to PopupContent's
 * fields.
 */
package app.gamepopup

class RestartPopup(
    iconUri: String,
    value: Double,
    repeatable: Boolean,
    val progressText: String,  // 副标题中显示的文本
    val secondButton: PopupSecondBtnConfig?
) : PopupContent(iconUri, value,repeatable)
