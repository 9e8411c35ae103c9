package app.resources.ids;

/**
 * Style resource ids as 23 int literals with no methods. Each is a constant expression, so every
 * reading class carries its own copy of the number from compile time.
 */
public final class StyleIds
{
	/**
	 * Suffixes do not follow value order: STYLE_1 is 2132083205, while STYLE_3 is the smaller
	 * 2132082947, and STYLE_22 at 2132082855 is the lowest. Changing a value here updates other
	 * classes only after they are recompiled.
	 */
	public static final int STYLE_1     = 2132083205;
	public static final int STYLE_2     = 2132083234;
	public static final int STYLE_3     = 2132082947;
	public static final int STYLE_4     = 2132083208;
	public static final int STYLE_5     = 2132083214;
	public static final int STYLE_6     = 2132083219;
	public static final int STYLE_7     = 2132083200;
	public static final int STYLE_8     = 2132082867;
	public static final int STYLE_9     = 2132083201;
	public static final int STYLE_10    = 2132083203;
	public static final int STYLE_11    = 2132083047;
	public static final int STYLE_12    = 2132083191;
	public static final int STYLE_13    = 2132082869;
	public static final int STYLE_14    = 2132083202;
	public static final int STYLE_15    = 2132083235;
	public static final int STYLE_16    = 2132082948;
	public static final int STYLE_17    = 2132083236;
	public static final int STYLE_18    = 2132082868;
	public static final int STYLE_19    = 2132083233;
	public static final int STYLE_20    = 2132083204;
	public static final int STYLE_21    = 2132082883;
	public static final int STYLE_22    = 2132082855;
	public static final int STYLE_23    = 2132083288;
}
