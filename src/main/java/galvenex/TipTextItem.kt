/*
 * Plain text tip entry; unlike the other text entries, the caller must supply its style.
 */
package galvenex

data class TipTextItem(val text: String, val itemStyle: TipItemStyleSettings): TipItem()
