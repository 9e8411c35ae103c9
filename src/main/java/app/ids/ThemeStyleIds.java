/*
 * Holds seventeen distinct int style id constants, declared out of numeric order; sorted, they run
 * from 0x7f1500c7 to 0x7f1500d8, and no constant equals 0x7f1500cf.
 */
package app.ids;

public final class ThemeStyleIds {
    public static final int STYLE_CARD = 0x7f1500d6;
    public static final int STYLE_NONE = 0x7f1500cc;
    public static final int STYLE_ITEM = 0x7f1500d7;
    public static final int STYLE_HEADER = 0x7f1500d8;
    public static final int STYLE_TITLE = 0x7f1500d1;
    public static final int STYLE_BASE = 0x7f1500c8;
    public static final int STYLE_SUBTITLE = 0x7f1500d2;
    public static final int STYLE_TEXT = 0x7f1500d4;
    public static final int STYLE_BODY = 0x7f1500ce;
    public static final int STYLE_CAPTION = 0x7f1500d0;
    public static final int STYLE_PRIMARY = 0x7f1500ca;
    public static final int STYLE_ACCENT = 0x7f1500d3;
    public static final int STYLE_SECONDARY = 0x7f1500cd;
    public static final int STYLE_DEFAULT = 0x7f1500c9;
    public static final int STYLE_DIALOG = 0x7f1500d5;
    public static final int STYLE_BUTTON = 0x7f1500cb;
    /**
     * STYLE_ROOT holds the smallest value of the set.
     */
    public static final int STYLE_ROOT = 0x7f1500c7;
}
