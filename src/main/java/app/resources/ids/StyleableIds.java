/*
 * Holds 27 styleable-related ids, each a single int literal rather than an int array of
 * attributes. Code given one of these values therefore gets one number, not a list of attribute
 * ids.
 */
package app.resources.ids;

public final class StyleableIds
{
	/**
	 * As constant expressions, these values are inlined into every reading class, so edits here
	 * need those readers rebuilt. The suffix does not track value order: STYLEABLE_1 is
	 * 2132149339, STYLEABLE_2 is 2132149371 and STYLEABLE_3 drops to 2132149168.
	 */
	public static final int STYLEABLE_1 = 2132149339;
	public static final int STYLEABLE_2 = 2132149371;
	public static final int STYLEABLE_3 = 2132149168;
	public static final int STYLEABLE_4 = 2132149347;
	public static final int STYLEABLE_5 = 2132149359;
	public static final int STYLEABLE_6 = 2132149365;
	public static final int STYLEABLE_7 = 2132149174;
	public static final int STYLEABLE_8 = 2132148824;
	public static final int STYLEABLE_9 = 2132149176;
	public static final int STYLEABLE_10 = 2132149178;
	public static final int STYLEABLE_11 = 2132149172;
	public static final int STYLEABLE_12 = 2132149173;
	public static final int STYLEABLE_13 = 2132149438;
	public static final int STYLEABLE_14 = 2132148908;
	public static final int STYLEABLE_15 = 2132149379;
	public static final int STYLEABLE_16 = 2132149177;
	public static final int STYLEABLE_17 = 2132149372;
	public static final int STYLEABLE_18 = 2132149170;
	public static final int STYLEABLE_19 = 2132149414;
	public static final int STYLEABLE_20 = 2132149380;
	public static final int STYLEABLE_21 = 2132149375;
	public static final int STYLEABLE_22 = 2132148858;
	public static final int STYLEABLE_23 = 2132149361;
	public static final int STYLEABLE_24 = 2132149338;
	public static final int STYLEABLE_25 = 2132149103;
	public static final int STYLEABLE_26 = 2132148760;
	public static final int STYLEABLE_27 = 2132149378;
}
