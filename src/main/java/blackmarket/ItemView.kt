package blackmarket

import ColorUtils.ResourceHelper.dpToPx
import ColorUtils.ResourceHelper.getColor
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.messages.DateFormats
import app.messages.MessageTexts
import com.bumptech.glide.Glide
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import gift.freecards.apex.R
import java.util.Date

/**
 * One try of the black market: the player's icon, the card's cost, the chance taken and when, in
 * the colour of the winners or the losers.
 */
class ItemView(context: Context) : LinearLayout(context) {
    private val iconView = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView, LayoutParams(dpToPx(32), dpToPx(32)))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = dpToPx(8)
        })
    }

    fun bind(item: BlackmarketTopItemDto, lucky: Boolean) {
        // Reset first, so a reused view without an icon URL shows the avatar, not an older icon.
        iconView.setImageResource(R.drawable.shape_avatar)
        if (!item.iconUrl.isNullOrEmpty()) Glide.with(iconView).load(item.iconUrl).placeholder(R.drawable.shape_avatar).into(iconView)
        // Chance is a fraction, so 0.257 shows as 25 (truncated). Cost is truncated too, and
        // createTime is read as epoch milliseconds.
        textView.text = listOf(
            MessageTexts.getBlackmarketCostText(item.cost.toInt()),
            MessageTexts.getWinChanceText((item.chance * 100).toInt()),
            DateFormats.dateFormat.format(Date(item.createTime))
        ).joinToString("\n")
        // The colour depends only on lucky, not on the item.
        textView.setTextColor(getColor(if (lucky) R.color.blackmarket_lucky_label_color else R.color.blackmarket_unlucky_label_color))
    }
}
