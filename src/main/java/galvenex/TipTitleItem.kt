/*
 * Heading tip entry, centered horizontally by default, with an optional url and a close-button
 * flag that starts false; url is a var, so reassigning it changes equals and hashCode.
 */
package galvenex

import android.view.Gravity
import gift.freecards.apex.R
import ColorUtils.ResourceHelper as DpConverter

data class TipTitleItem(val text: String,
                        var url: String? = null,
                        val titleGravity: Int = Gravity.CENTER_HORIZONTAL,
                        val itemStyle: TipItemStyleSettings = TipItemStyleSettings(textColor = DpConverter.getColor(R.color.account_tip_style_text_color),
                                                                                   imageBackground = R.drawable.account_tip_style_background_drawable),
                        val showCloseBtn: Boolean = false
): TipItem()
