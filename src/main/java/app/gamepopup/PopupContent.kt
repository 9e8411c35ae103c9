package app.gamepopup

/**
 *  value 奖励显示数
 */
sealed class PopupContent(val iconUri: String, val value: Double, private val repeatable: Boolean)
