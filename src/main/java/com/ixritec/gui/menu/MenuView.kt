/*
 * Builds a vertical menu of MenuItemView rows that share the view's height equally, each with
 * margins read from attributes. Four rows are created and added while the view is constructed.
 * Three optional rows are created only the first time a caller asks to show them. After each
 * addition, a one-shot layout listener checks the shortest row and, if it is under 50dp, switches
 * every row to a compact style with smaller vertical margins. Margins must be read before any row
 * is added, because adding a row applies the current margin values at once.
 */
package com.ixritec.gui.menu

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import layouts.BaseLinearLayout
import styles.MenuStyles
import app.styles2.StyleableAttrIds
import app.res.MenuItemView
import app.ui.setVisibility

/** Класс для вывода основного меню */
class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseLinearLayout(context, attrs) {

    /**
     * Built on first access, which happens in initAttributes, so this row exists once construction
     * finishes.
     */
    private val accountMenuItemLazy: MenuItemView by lazy { createMenuItem(MenuStyles.accountMenuItemStyle) }
    val accountMenuItem: MenuItemView get() = accountMenuItemLazy

    val inviteMenuItem: MenuItemView by lazy { createMenuItem(MenuStyles.inviteMenuItemStyle) }

    val chestMenuItem: MenuItemView by lazy { createMenuItem(MenuStyles.chestMenuItemStyle) }

    private val payoutsMenuItemLazy: MenuItemView by lazy { createMenuItem(MenuStyles.payoutsMenuItemStyle) }
    val payoutsMenuItem: MenuItemView get() = payoutsMenuItemLazy

    /**
     * Stays null until setSkinsVisible first receives true; itemsList skips it while it is null.
     */
    var skinsMenuItem: MenuItemView? = null

    var cybersportMenuItem: MenuItemView? = null

    var blackmarketMenuItem: MenuItemView? = null

    /**
     * A new list is built on each read, in this order: account, payouts, chest, invite, then
     * whichever optional rows exist.
     */
    val itemsList: List<MenuItemView>
        get() = listOfNotNull(
            accountMenuItem, payoutsMenuItem, chestMenuItem, inviteMenuItem, skinsMenuItem, cybersportMenuItem,
            blackmarketMenuItem
        )

    /**
     * Pixel values set in initAttributes; the layout listener may lower verticalMargin to 4dp.
     */
    private var horizontalMargin = 0
    private var verticalMargin = 0

    init {
        orientation = VERTICAL
        initAttributes(context, attrs, 0)
    }

    fun setSkinsVisible(isVisible: Boolean) {
        // A row is created, added and followed by a height check only on the first true value;
        // later calls create nothing.
        if (isVisible && skinsMenuItem == null) {
            val skinsItem = createMenuItem(MenuStyles.skinsMenuItemStyle)
            skinsMenuItem = skinsItem
            addMenuItem(skinsItem)
            registerLayoutListener()
        }
    }

    fun setCybersportVisible(isVisible: Boolean) {
        if (isVisible && cybersportMenuItem == null) {
            val cybersportItem = createMenuItem(MenuStyles.cybersportMenuItemStyle)
            cybersportMenuItem = cybersportItem
            addMenuItem(cybersportItem)
            registerLayoutListener()
        }
        // Once the row exists, every call applies the requested visibility; a false value before
        // creation leaves the row null.
        cybersportMenuItem?.setVisibility(isVisible)
    }

    fun setBlackmarketVisible(isVisible: Boolean) {
        if (isVisible && blackmarketMenuItem == null) {
            val blackMarketItem = createMenuItem(MenuStyles.blackmarketMenuItemStyle)
            blackmarketMenuItem = blackMarketItem
            addMenuItem(blackMarketItem)
            registerLayoutListener()
        }
        blackmarketMenuItem?.setVisibility(isVisible)
    }

    private fun addMenuItem(menuItemView: MenuItemView) {
        // Full height with weight 1 in a vertical layout, so the rows split the available height
        // equally.
        addView(
            menuItemView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        )
        // Uses the margin values current at this moment, so the layout listener re-applies margins
        // after it changes them.
        applyMargins(menuItemView)
    }

    /**
     * Инфлейтит MenuItemView по id стиля [styleId]
     */
    private fun createMenuItem(
        styleId: Int
    ): MenuItemView {
        // Resolves the menuItemView attribute set from the given style resource and hands the
        // result to the new row.
        val array = context.theme.obtainStyledAttributes(styleId, StyleableAttrIds.menuItemView)
        return MenuItemView(context, array)
    }

    /**
     * После раскладки: если самый низкий подпункт ниже 50dp, уменьшает вертикальные отступы и меняет стиль всех
     * подпунктов, затем заново применяет отступы.
     */
    private fun registerLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so each registration runs the
                // check once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val standardMinHeight = 50f.toPixels()
                // With density 2.0 the threshold is 100px, so an 80px row triggers compaction; the
                // fallback equals the threshold, so it causes no compaction.
                val minHeight = itemsList.minByOrNull { it.height }?.height?.toFloat() ?: standardMinHeight

                if (minHeight < standardMinHeight) {
                    // Compaction only lowers this value; nothing here restores it if the rows grow
                    // taller later.
                    verticalMargin = 4f.toPixels().toInt()
                    itemsList.forEach {
                        // copy keeps every other style field and changes only the divider size and
                        // subtitle visibility.
                        it.style = it.style.copy(
                            dividerSize = 2f.toPixels(),
                            subtitleHide = true
                        )
                    }
                }

                // Runs whether or not compaction happened, so rows added earlier also get the
                // current margins.
                itemsList.forEach { applyMargins(it) }
            }
        })
    }

    private fun applyMargins(
        view: MenuItemView,
    ) {
        (view.layoutParams as LinearLayout.LayoutParams).setMargins(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin
        )
    }

    /**
     * Converts dp to pixels using the display density; for example, 8dp at density 2.75 gives
     * 22px.
     */
    private fun Float.toPixels(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics
    )

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrIds.menuView, defStyleAttr, MenuStyles.menuViewDefault)
        // The 8dp fallback is used when neither the XML nor the default style sets a margin.
        val defaultMargin = 8f.toPixels().toInt()
        horizontalMargin =
            array.getDimensionPixelSize(StyleableAttrIds.menuViewHorizontalMargin, defaultMargin)
        verticalMargin = array.getDimensionPixelSize(StyleableAttrIds.menuViewVerticalMargin, defaultMargin)

        // Margins are assigned above first, because addMenuItem applies them to each row
        // immediately.
        listOfNotNull(accountMenuItem, payoutsMenuItem, chestMenuItem, inviteMenuItem).forEach { menuItemView ->
            addMenuItem(menuItemView)
        }

        // Schedules the first height check for after the initial layout pass.
        registerLayoutListener()
    }
}
