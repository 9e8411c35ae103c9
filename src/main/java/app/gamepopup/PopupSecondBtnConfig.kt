/*
 * Settings for the popup's second button; shown unless isVisible is false.
 */
package app.gamepopup

data class PopupSecondBtnConfig(
    val text: String,
    val backgroundTintColor: Int,
    val iconResId: Int,
    val isVisible: Boolean = true
)
