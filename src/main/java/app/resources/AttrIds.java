/*
 * Holds two int constants, each set to the number in its name.
 */
package app.resources;

public final class AttrIds {
    public static final int res_2130772008 = 2130772008;
    public static final int res_2130772007 = 2130772007;
}
