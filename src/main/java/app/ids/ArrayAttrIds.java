/*
 * Holds two int flag constants and two three-element arrays of fixed hexadecimal ids.
 */
package app.ids;

public final class ArrayAttrIds {
    public static final int ARRAY_ONE = 1;
    public static final int ARRAY_ZERO = 0;


    public static final int[] PrimaryArrayIds = {
            0x7f0400c8, 0x7f040222, 0x7f040223
    };
    public static final int[] SecondaryArrayIds = {
            0x7f04008c, 0x7f04010a, 0x7f0403a1
    };
}
