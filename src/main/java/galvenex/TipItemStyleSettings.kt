/*
 * Shared style values for tip entries; every field is nullable, and only textColor has a default,
 * computed through DpConverter.getColor whenever the argument is omitted.
 */
package galvenex

import gift.freecards.apex.R
import ColorUtils.ResourceHelper as DpConverter

data class TipItemStyleSettings(val textColor: Int? = DpConverter.getColor(R.color.text_main_color),
                                val bulletTextColor: Int? = null,
                                val backgroundColor: Int? = null,
                                val imageBackground: Int? = null
)
