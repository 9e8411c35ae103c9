/*
 * Button tip entry with its label; action is nullable, so callers must handle null.
 */
package galvenex

data class TipButtonItem(val text: String,
                         val action: (() -> Unit)?
): TipItem()
