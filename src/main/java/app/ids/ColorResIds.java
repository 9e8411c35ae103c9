/*
 * Holds three fixed int id constants written as hexadecimal literals.
 */
package app.ids;

public final class ColorResIds {
    public static final int colorBase = 0x7f060069;
    public static final int colorDefault = 0x7f06006e;
    public static final int colorRoot = 0x7f060064;
}
