/*
 * The id is set in a static block, so it is not a compile-time constant.
 */
package app.resid;

public final class ThemeResIds {
    public static final int themeResId;
    static {
        themeResId = 0x7f0b0142;
    }
}
