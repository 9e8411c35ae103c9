/*
 * Renders a list of `TipItem`s as views in one padded `ConstraintLayout` inside a scroll view.
 * `setItems` checks where the title is, stores the list and the background, and calls `rebuild`.
 * `rebuild` clears the container and adds one view group per item, in list order. Each add method
 * hands the previous item's `tag` to `ViewFactory`, and `addItemView` stores the new view's id in
 * the current item's `tag`. Bullet numbers are written back into `bulletColor`, where the next
 * bullet reads them.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.plusAssign
import com.squareup.picasso.Picasso
import ColorUtils.ResourceHelper.getColor as colorOf
import ColorUtils.ResourceHelper.dpToPx
import ColorUtils.openUrl
import app.localization.AppHelper.highlightText
import exceptions.ItemOrderException
import gift.freecards.apex.R
import galvenex.TipBulletItem
import galvenex.TipButtonItem
import galvenex.TipImageItem
import galvenex.TipItem
import galvenex.TipSeparatorItem
import galvenex.TipSubtitleItem
import galvenex.TipTextItem
import galvenex.TipTitleItem

@SuppressLint("ViewConstructor")
class ItemListView(context: Context) : ScrollView(context) {
    /**
     * Called by the title's close image; `show` sets it to dismiss the dialog.
     */
    var closeViewAction: (() -> Unit)? = null
    private var items = emptyList<TipItem>()
    private var backgroundColor = 0
    /**
     * Created on the first `rebuild` and reused after that.
     */
    private lateinit var baseParent: ConstraintLayout

    init {
        // With the initial empty list, this only sets up the scroll view and the container.
        rebuild()
    }

    // Bullet numbering continues from the previous bullet; images in between are skipped.
    private fun computeNumber(index: Int): Int {
        // Worked cases: index 0 gives 1; a preceding bullet with `bulletColor` 2 gives 3; a
        // preceding bullet whose `bulletColor` is null gives 1; any other preceding type restarts
        // at 1.
        if (index <= 0) return 1
        val item = items[index - 1]
        return when (item) {
            is TipBulletItem -> 1 + (item.bulletColor ?: return 1)
            is TipImageItem -> computeNumber(index - 1)
            else -> 1
        }
    }

    private fun rebuild() {
        // -1 is `MATCH_PARENT` for both width and height.
        layoutParams = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // The guard keeps repeated rebuilds from adding a second container.
        if (!::baseParent.isInitialized) {
            baseParent = ConstraintLayout(context).apply {
                val p = dpToPx(12)
                layoutParams = FrameLayout.LayoutParams(-1, -2)
                setPadding(p, p, p, p)
            }
            addView(baseParent)
        }
        // Clearing first keeps a second `setItems` from duplicating views.
        if (baseParent.childCount != 0) baseParent.removeAllViews()

        // Order matters because each add method reads the `tag` that `addItemView` set on the
        // previous item. Types not listed here add no view.
        items.forEachIndexed { index, item ->
            when (item) {
                is TipTitleItem -> addTitle(index, item)
                is TipSeparatorItem -> addSeparator(index, item)
                is TipSubtitleItem -> addSubtitle(index, item)
                is TipTextItem -> addPlainText(index, item)
                is TipButtonItem -> addButton(index, item)
                is TipBulletItem -> addBullet(index, item)
                is TipImageItem -> addImage(index, item)
            }
        }
    }

    private fun addTitle(index: Int, ti: TipTitleItem) {
        val titleView = ViewFactory.createTitle(context, ti.titleGravity, ti.showCloseBtn)
        // The factory returns either a `TextView` or a group containing one. `first` throws if the
        // group holds no `TextView`.
        val title = titleView.run {
            (this as? TextView) ?: (this as ViewGroup).children.first { it is TextView } as TextView
        }
        ((titleView as? ViewGroup)?.children?.firstOrNull { it is ImageView } as ImageView?)?.
        setOnClickListener { closeViewAction?.invoke() }

        title.highlightText(
            ti.text, colorOf(R.color.highlight_text_span_color),
            links = colorOf(R.color.highlight_text_span_color)
        )
        ti.itemStyle.textColor?.apply(title::setTextColor)
        addItemView(index, titleView)
    }

    private fun addSubtitle(index: Int, su: TipSubtitleItem) {
        val prev = items.getOrNull(index - 1)
        // A first-position subtitle throws, as does one whose predecessor has no `tag`.
        val id = prev?.tag ?: throw ItemOrderException("Subtitle can't be first item!")
        val number = when (prev) {
            is TipBulletItem -> prev.bulletColor?.plus(1)
            else -> 1
        }
        (items[index] as? TipBulletItem)?.bulletColor = number ?: 1
        val title = ViewFactory.createSubtitle(context, id)
        title.highlightText(
            su.text, colorOf(R.color.highlight_text_span_color),
            links = colorOf(R.color.highlight_text_span_color)
        )
        su.itemStyle.textColor?.apply(title::setTextColor)
        addItemView(index, title)
    }

    private fun addPlainText(index: Int, st: TipTextItem) {
        val prev = items.getOrNull(index - 1)
        // For a first item, `View.NO_ID` is passed as the anchor.
        val id = prev?.tag ?: View.NO_ID
        val title = ViewFactory.createPlainText(context, id)
        title.highlightText(
            st.text, colorOf(R.color.highlight_text_span_color),
            links = colorOf(R.color.highlight_text_span_color)
        )
        st.itemStyle.textColor?.apply(title::setTextColor)
        addItemView(index, title)
    }

    private fun addImage(index: Int, si: TipImageItem) {
        val prev = items.getOrNull(index - 1)
        val id: Int = prev?.tag ?: View.NO_ID
        ViewFactory.createImage(context, id).also { imageView ->
            si.itemStyle.imageBackground?.also {
                imageView.setBackgroundResource(it)
                // With a background set, `cropToPadding` crops the image to the padded area.
                imageView.cropToPadding = true
            }
            // Picasso fills the view asynchronously, after it has already been added.
            Picasso.get()
                .load(si.imageUrl)
                .into(imageView)
            addItemView(index, imageView)
        }
    }

    private fun addButton(index: Int, bt: TipButtonItem) {
        val prev = items.getOrNull(index - 1)
        val id =  prev?.tag ?: View.NO_ID
        val button = ViewFactory.createButton(context, id)
        button.highlightText(
            bt.text, colorOf(R.color.highlight_text_span_color),
            links = colorOf(R.color.highlight_text_span_color)
        )
        // If `action` is null, the click does nothing.
        button.setOnClickListener { bt.action?.invoke() }
        addItemView(index, button)
    }

    private fun addSeparator(index: Int, sep: TipSeparatorItem) {
        val prev = items.getOrNull(index - 1)
        val id = prev?.tag ?: throw ItemOrderException("Separator can't be first item!")
        val separator = ViewFactory.createSeparator(
            context, id, sep.separatorMarginTop, sep.separatorMarginBottom
        )
        // A background color of 0 is treated as unset and keeps the factory's default.
        sep.itemStyle.backgroundColor.takeIf { it != 0 }?.let(separator::setBackgroundColor)
        addItemView(index, separator)
    }

    private fun addBullet(index: Int, bi: TipBulletItem) {
        val prev = items.getOrNull(index - 1)
        val id = prev?.tag ?: throw ItemOrderException("Bullet can't be first item!")
        // The number is stored back so the following bullet continues from it. For example,
        // bullet, image, bullet renders as "1." then "2.".
        val num = computeNumber(index)
        (items[index] as? TipBulletItem)?.bulletColor = num

        val bulletTitle = ViewFactory.createNumberText(context, id).also { textView ->
            textView.text = "$num. "
            bi.itemStyle.bulletTextColor?.apply(textView::setTextColor)
        }

        // The text view is given both the number view's id and the previous item's id.
        val bulletText = ViewFactory.createBulletText(context, bulletTitle.id, id).also { textView ->
            textView.highlightText(
                bi.text, colorOf(R.color.highlight_text_span_color),
                links = colorOf(R.color.highlight_text_span_color)
            )
            bi.itemStyle.textColor?.apply(textView::setTextColor)
            if (bi.url != null) {
                // A long press opens the URL, and returning `true` consumes the event.
                textView.setOnLongClickListener {
                    context.openUrl(bi.url)
                    true
                }
            }
        }

        // The number view bypasses `addItemView`, so the item's `tag` ends up as the text's id or
        // the last image's id.
        baseParent += bulletTitle

        if (!bi.images.isNullOrEmpty()) {
            // With images, the text is added directly, and each image overwrites the `tag`, so the
            // next item anchors to the last image.
            baseParent += bulletText
            // Each image is placed below the previous one
            bi.images.fold(bulletText.id) { id, imageRes ->
                ViewFactory.createImage(context, id).also { imageView ->
                    bi.itemStyle.imageBackground?.also {
                        imageView.setBackgroundResource(it)
                        imageView.cropToPadding = true
                    }
                    imageView.setImageResource(imageRes)
                    addItemView(index, imageView)
                }.id
            }
        } else addItemView(index, bulletText)
    }

    private fun setDialogBackgroundColor(color: Int) {
        backgroundColor = color
        // Both the scroll view and the container receive the color.
        setBackgroundColor(backgroundColor)
        baseParent.setBackgroundColor(backgroundColor)
    }

    private fun addItemView(index: Int, view: View) {
        // The next item's add method reads this `tag` as its anchor.
        items[index].tag = view.id
        baseParent += view
    }

    fun setItems(
        items: List<TipItem>, backgroundColor: Int, bgDrawable: Drawable?,
    ) {
        val titles = items.count { it is TipTitleItem }
        // More than one title, or a title not at index 0, throws; a list with no title is allowed.
        if (titles > 1 || items.indexOfFirst { it is TipTitleItem } > 0) {
            throw ItemOrderException("Title  must be first and only one Title item")
        }
        this.items = items
        // A drawable takes precedence, and the color is then ignored entirely, including on
        // `baseParent`.
        if (bgDrawable == null) setDialogBackgroundColor(backgroundColor)
        else background = bgDrawable
        rebuild()
    }
}
