/*
 * Holds two public int constants whose values are one and zero.
 */
package app.resources;

public class FlagValues {
    public static final int value_1 = 1;
    public static final int value_0 = 0;
}
