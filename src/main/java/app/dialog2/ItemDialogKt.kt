/*
 * Shows tip items in a dialog without a title bar, sized to 90% of the screen, and builds numbered
 * bullet items from a string array. `show` creates an `ItemListView`, puts it in the dialog, wires
 * its close action to `dismiss`, and then passes it the items. `buildSections` maps each string to
 * a `TipBulletItem` whose images are looked up by resource name.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Window
import ColorUtils.ResourceHelper.getColor as colorOf
import ColorUtils.ResourceHelper.getIdentifier
import ColorUtils.ResourceHelper.getStringArray
import gift.freecards.apex.R
import galvenex.TipBulletItem
import galvenex.TipItem
import galvenex.TipItemStyleSettings

inline fun Context.show(
    items: List<TipItem>,
    bgColor: Int = colorOf(R.color.account_tip_background_color),
    bgDrawable: Drawable? = null,
) {
    val itemsView = ItemListView(this)
    val dialog = Dialog(this)
    // If the dialog has no window, the function returns and nothing is shown.
    val w = dialog.window ?: return
    // `requestFeature` must run before `setContentView`; Android rejects window features requested
    // after content is set.
    w.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(itemsView)
    // For example, a 1080x1920 screen gives a 972x1728 dialog.
    w.setLayout(
        (resources.displayMetrics.widthPixels * .9).toInt(),
        (resources.displayMetrics.heightPixels * .9).toInt()
    )
    dialog.show()
    // The items are set after `show()`, so an `ItemOrderException` from `setItems` is thrown while
    // the dialog is already showing.
    itemsView.closeViewAction = { dialog.dismiss() }
    itemsView.setItems(items, bgColor, bgDrawable)
}

fun buildSections(
    idRes: Int, imageTemplateId: String,
    transformString: ((Pair<Int, String>) -> String)?,
    itemStyleSettings: TipItemStyleSettings?,
): List<TipBulletItem> =
    getStringArray(idRes).mapIndexed { index, title ->
        val num = index + 1
        // `num` is one-based. For the template "tip" and index 0, the first name tried is
        // "tip1_1".
        val resImg = imageTemplateId + num + "_" + 1
        var arr = getIdentifier(resImg)
        // Numbered images <template><num>_1, _2, ... are collected until one is missing;
        // otherwise a single <template><num> image is used if it exists.
        val images = if (arr != 0) {
            val list = ArrayList<Int>()
            var part = 1
            do {
                // `part` is incremented before the next lookup, so after "_1" the next name
                // checked is "_2".
                part++
                list.add(arr)
                arr = getIdentifier(imageTemplateId + num + "_" + part)
            } while (arr != 0)
            list
        } else listOf(getIdentifier("$imageTemplateId$num")).filter { it != 0 }
        // The transform receives the zero-based index paired with the raw title.
        val title1 = transformString?.invoke(index to title) ?: title
        if (itemStyleSettings != null) TipBulletItem(title1, images, null, itemStyleSettings)
        else TipBulletItem(title1, images, null)
    }
