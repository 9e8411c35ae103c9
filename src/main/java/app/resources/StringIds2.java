/*
 * Holds two int constants, each equal to the number in its name.
 */
package app.resources;

public final class StringIds2 {
    public static final int res_2132083187 = 2132083187;
    public static final int res_2132083172 = 2132083172;
}
