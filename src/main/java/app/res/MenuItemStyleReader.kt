package app.res

import android.content.Context
import android.content.res.TypedArray
import androidx.core.content.res.ResourcesCompat
import gift.freecards.apex.R

/**
 * Reads a menu item's style from [a], the values of a style resource for the menuItemView
 * attributes, and recycles it. The icon's own style is the style resource that menuItemIconStyle
 * names.
 */
internal fun read(a: TypedArray, context: Context): MenuItemView.MenuItemStyle {
    // With 0, obtainStyledAttributes reads only the theme's values for the icon attributes.
    val iconStyleId = a.getResourceId(R.styleable.menuItemView_menuItemIconStyle, 0)
    // 0 means no font attribute; textFont then stays null, and getFont is never called with 0.
    val fontId = a.getResourceId(R.styleable.menuItemView_menuItemTextFont, 0)
    // Unset values fall back: dimensions and ints to 0, booleans to false; drawables, colour lists
    // and strings to null.
    val style = MenuItemView.MenuItemStyle(
        itemBackground = a.getDrawable(R.styleable.menuItemView_menuItemBackground),
        itemBackgroundRipple = a.getBoolean(R.styleable.menuItemView_menuItemBackgroundRipple, false),
        itemBackgroundRippleColor = a.getColorStateList(R.styleable.menuItemView_menuItemBackgroundRippleColor),
        itemStartEndPaddings = a.getDimensionPixelSize(R.styleable.menuItemView_menuItemStartEndPaddings, 0),
        iconSrc = a.getDrawable(R.styleable.menuItemView_menuItemIconSrc),
        iconStyle = readIconStyle(context.theme.obtainStyledAttributes(iconStyleId, R.styleable.menuIconView)),
        iconPosition = a.getInt(R.styleable.menuItemView_menuItemIconPosition, 0),
        iconStartMargin = a.getDimension(R.styleable.menuItemView_menuItemIconStartMargin, 0f),
        iconTopBottomMargins = a.getDimension(R.styleable.menuItemView_menuItemIconTopBottomMargins, 0f),
        dividerType = a.getInt(R.styleable.menuItemView_menuItemDividerType, 0),
        dividerSize = a.getDimension(R.styleable.menuItemView_menuItemDividerSize, 0f),
        dividerColor = a.getColorStateList(R.styleable.menuItemView_menuItemDividerColor),
        isInsideCard = a.getBoolean(R.styleable.menuItemView_menuItemInsideCard, false),
        actionMargins = a.getDimension(R.styleable.menuItemView_menuItemActionMargins, 0f),
        actionDrawable = a.getDrawable(R.styleable.menuItemView_menuItemActionDrawable),
        actionTintColor = a.getColorStateList(R.styleable.menuItemView_menuItemActionTintColor),
        titleMaxTextSize = a.getDimension(R.styleable.menuItemView_menuItemTitleMaxTextSize, 0f),
        titleTextColor = a.getColorStateList(R.styleable.menuItemView_menuItemTitleTextColor),
        titleText = a.getString(R.styleable.menuItemView_menuItemTitleText),
        subtitleMaxTextSize = a.getDimension(R.styleable.menuItemView_menuItemSubtitleMaxTextSize, 0f),
        subtitleTextColor = a.getColorStateList(R.styleable.menuItemView_menuItemSubtitleTextColor),
        subtitleText = a.getString(R.styleable.menuItemView_menuItemSubtitleText),
        subtitleHide = a.getBoolean(R.styleable.menuItemView_menuItemSubtitleHide, false),
        textFont = if (fontId != 0) ResourcesCompat.getFont(context, fontId) else null,
        textTopBottomMargins = a.getDimension(R.styleable.menuItemView_menuItemTextTopBottomMargins, 0f),
    )
    // Recycled only after every read, since a recycled TypedArray can't be read; callers must not
    // touch a afterwards.
    a.recycle()
    return style
}

/**
 * Reads and recycles the TypedArray that read obtains for the icon style.
 */
private fun readIconStyle(a: TypedArray): MenuIconView.MenuIconStyle {
    // An unset attribute gives 0; the value must match a BackgroundShapeType, or first throws
    // NoSuchElementException.
    val shapeType = a.getInt(R.styleable.menuIconView_menuIconBackgroundShapeType, 0)
    // The same rule holds here: no matching ShapeRoundType makes first throw.
    val roundType = a.getInt(R.styleable.menuIconView_menuIconBackgroundShapeRoundType, 0)
    val style = MenuIconView.MenuIconStyle(
        iconDrawable = a.getDrawable(R.styleable.menuIconView_menuIconDrawable),
        iconColor = a.getColorStateList(R.styleable.menuIconView_menuIconColor),
        iconPaddingPercent = a.getFloat(R.styleable.menuIconView_menuIconPaddingPercent, 0f),
        iconBackgroundShapeType = MenuIconView.BackgroundShapeType.values().first { it.value == shapeType },
        iconBackgroundCustomShape = a.getDrawable(R.styleable.menuIconView_menuIconBackgroundCustomShape),
        iconBackgroundShapeRoundType = MenuIconView.ShapeRoundType.values().first { it.value == roundType },
        iconBackgroundColor = a.getColorStateList(R.styleable.menuIconView_menuIconBackgroundColor),
    )
    // Recycled after all reads, like the item's array in read.
    a.recycle()
    return style
}
