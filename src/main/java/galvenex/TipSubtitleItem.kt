/*
 * Subtitle tip entry; its default style overrides textColor and sets imageBackground, leaving
 * bulletTextColor and backgroundColor null.
 */
package galvenex

import gift.freecards.apex.R
import ColorUtils.ResourceHelper as DpConverter

data class TipSubtitleItem(val text: String,
                           val itemStyle: TipItemStyleSettings = TipItemStyleSettings(textColor = DpConverter.getColor(R.color.account_tip_style_text_color),
                                                                                      imageBackground = R.drawable.account_tip_style_background_drawable)
): TipItem()
