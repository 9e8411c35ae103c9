/*
 * Image tip entry keyed by imageUrl; its default style sets only imageBackground.
 */
package galvenex

import gift.freecards.apex.R

data class TipImageItem(val imageUrl: String,
                        val itemStyle: TipItemStyleSettings = TipItemStyleSettings(imageBackground = R.drawable.account_tip_style_background_drawable)
): TipItem()
