package galvenex

import gift.freecards.apex.R
import ColorUtils.ResourceHelper as DpConverter

/**
 * images is a nullable list, so both null and empty must be handled. The default style adds a
 * separate bullet color alongside the text color and background.
 */
data class TipBulletItem(val text: String,
                         val images: List<Int>? = null,
                         val url: String? = null,
                         val itemStyle: TipItemStyleSettings = TipItemStyleSettings(textColor = DpConverter.getColor(R.color.account_tip_style_text_color),
                                                                                    bulletTextColor = DpConverter.getColor(R.color.account_tip_style_bullet_color),
                                                                                    imageBackground = R.drawable.account_tip_style_background_drawable)
): TipItem(){
    /**
     * Declared in the body, so copy() drops it and equals ignores it; set it again after copying.
     */
    var bulletColor: Int? = null
}
