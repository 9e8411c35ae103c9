/*
 * Assigning in a static block keeps the id from being a compile-time constant.
 */
package app.styles;

public final class StringResIds {
    public static final int stringResId;
    static {
        stringResId = 0x7f1604cb;
    }
}
