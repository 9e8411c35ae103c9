/*
 * Color resource ids stored as compile-time int constants. The class has no methods, so whatever
 * reads these values decides what is done with them.
 */
package app.resources.ids;

public final class ColorIds
{
	/**
	 * Since each field is a constant expression, javac copies the literal into each reading class,
	 * so editing a value here also means rebuilding those classes. Suffix numbers are not in value
	 * order: COLOR_1 is 2131624048 while COLOR_3 is the smaller 2131624008, so a range check over
	 * consecutive suffixes would not match a range of values.
	 */
	public static final int COLOR_1     = 2131624048;
	public static final int COLOR_2     = 2131624234;
	public static final int COLOR_3     = 2131624008;
	public static final int COLOR_4     = 2131624250;
	public static final int COLOR_5     = 2131624049;
	public static final int COLOR_6     = 2131624051;
	public static final int COLOR_7     = 2131624249;
	public static final int COLOR_8     = 2131624052;
	public static final int COLOR_9     = 2131624012;
	public static final int COLOR_10    = 2131624003;
	public static final int COLOR_11    = 2131624013;
	public static final int COLOR_12    = 2131624015;
	public static final int COLOR_13    = 2131624010;
	public static final int COLOR_14    = 2131624246;
	public static final int COLOR_15    = 2131624011;
	public static final int COLOR_16    = 2131624245;
	public static final int COLOR_17    = 2131624005;
	public static final int COLOR_18    = 2131624240;
	public static final int COLOR_19    = 2131624014;
	public static final int COLOR_20    = 2131624235;
	public static final int COLOR_21    = 2131624009;
	public static final int COLOR_22    = 2131624244;
	public static final int COLOR_23    = 2131624243;
	public static final int COLOR_24    = 2131624236;
	public static final int COLOR_25    = 2131624004;
	public static final int COLOR_26    = 2131624053;
	public static final int COLOR_27    = 2131624047;
	public static final int COLOR_28    = 2131624006;
	public static final int COLOR_29    = 2131624002;
	public static final int COLOR_30    = 2131624238;
}
