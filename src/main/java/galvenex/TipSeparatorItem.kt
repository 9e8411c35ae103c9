/*
 * Divider tip entry whose default style sets only backgroundColor, besides the inherited textColor
 * default; margins default to 8 above and 0 below.
 */
package galvenex

import gift.freecards.apex.R
import ColorUtils.ResourceHelper as DpConverter

data class TipSeparatorItem(val itemStyle: TipItemStyleSettings = TipItemStyleSettings(backgroundColor = DpConverter.getColor(R.color.account_tip_style_separator_color)),
                            val separatorMarginTop: Int = 8,
                            val separatorMarginBottom: Int = 0): TipItem()
