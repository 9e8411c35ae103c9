/*
 * The id is assigned in a static block rather than as a constant expression.
 */
package app.styles;

public final class StyleResIds {
    public static final int styleResId;
    static {
        styleResId = 0x7f04012f;
    }
}
