package app.styles2;

import gift.freecards.apex.R;

/**
 * The styleable attribute arrays of the main menu's views and the indexes of the menu view's
 * attributes in theirs.
 */
public final class StyleableAttrIds {
    public static final int[] menuItemView = R.styleable.menuItemView;
    public static final int[] menuView = R.styleable.menuView;
    /**
     * Indexes into the menuView array, for reading a TypedArray obtained with that array.
     */
    public static final int menuViewHorizontalMargin = R.styleable.menuView_menuViewHorizontalMargin;
    public static final int menuViewVerticalMargin = R.styleable.menuView_menuViewVerticalMargin;
}
