/*
 * Holds int state constants from 0 to 6 and seven int arrays of hexadecimal attribute ids.
 */
package app.styles;

public final class StyleableAttrs {
    public static final int STATE_DISABLED = 0;
    public static final int STATE_EXPANDED = 4;
    public static final int STATE_COLLAPSED = 5;
    public static final int STATE_MIDDLE = 2;
    public static final int STATE_LARGE = 3;
    public static final int STATE_ENABLED = 1;
    public static final int STATE_MAXIMUM = 6;
    /**
     * STATE_DEFAULT shares the value 1 with STATE_ENABLED, so code comparing against either
     * accepts both.
     */
    public static final int STATE_DEFAULT = 1;
    /**
     * STATE_ZERO and STATE_DISABLED are both 0 and cannot be told apart.
     */
    public static final int STATE_ZERO = 0;
    /**
     * The ids in this array and in each array below run in ascending numeric order; this array's
     * first id is also the first id of CardAttrs.
     */
    public static final int[] ThemeAttrs = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f040032, 0x7f04025e
    };
    public static final int[] LayoutAttrs = {
            0x7f04025d, 0x7f0403fc
    };
    public static final int[] ButtonAttrs = {
            0x010100b3, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04029c, 0x7f0402a6, 0x7f0402a7
    };
    /**
     * Seven consecutive ids, 0x7f0401e5 through 0x7f0401eb.
     */
    public static final int[] TextAttrs = {
            0x7f0401e5, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb
    };
    public static final int[] ProgressAttrs = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401e3, 0x7f0401ec, 0x7f0401ed, 0x7f0401ee, 0x7f0404c7
    };
    public static final int[] ItemAttrs = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] CardAttrs = {
            0x010101a5, 0x01010514
    };
}
