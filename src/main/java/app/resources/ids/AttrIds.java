/*
 * Holds attribute resource ids as public static final int fields, with no methods and no state
 * beyond these constants. The numbered fields are int literals. The last group takes its values
 * from the Material library's R.attr class instead, so those fields follow whatever ids that
 * library's build assigns rather than anything written here.
 */
package app.resources.ids;

public final class AttrIds
{
	/**
	 * Each ATTR_n is a constant expression, so javac copies the literal into every class that
	 * reads it. A changed number here reaches those classes only once they are recompiled. The
	 * suffix does not follow value order: ATTR_1 is 2130969481, while ATTR_2 is the smaller
	 * 2130968965.
	 */
	public static final int ATTR_1      = 2130969481;
	public static final int ATTR_2      = 2130968965;
	public static final int ATTR_3      = 2130969711;
	public static final int ATTR_4      = 2130969141;
	public static final int ATTR_5      = 2130968774;
	public static final int ATTR_6      = 2130969381;
	public static final int ATTR_7      = 2130968966;
	public static final int ATTR_8      = 2130968967;
	public static final int ATTR_9      = 2130969379;
	public static final int ATTR_10     = 2130968969;
	public static final int ATTR_11     = 2130968830;
	public static final int ATTR_12     = 2130968661;
	public static final int ATTR_13     = 2130969593;
	public static final int ATTR_14     = 2130969551;
	public static final int ATTR_15     = 2130969415;
	public static final int ATTR_16     = 2130968836;
	public static final int ATTR_17     = 2130968846;
	public static final int ATTR_18     = 2130968816;
	public static final int ATTR_19     = 2130969368;
	public static final int ATTR_20     = 2130968818;
	public static final int ATTR_21     = 2130969681;
	public static final int ATTR_22     = 2130969365;
	public static final int ATTR_23     = 2130969591;
	public static final int ATTR_24     = 2130968691;
	public static final int ATTR_25     = 2130969312;
	public static final int ATTR_26     = 2130969590;
	public static final int ATTR_27     = 2130969553;
	public static final int ATTR_28     = 2130969594;
	public static final int ATTR_29     = 2130968841;
	public static final int ATTR_30     = 2130969267;
	public static final int ATTR_31     = 2130968815;
	public static final int ATTR_32     = 2130969329;
	public static final int ATTR_33     = 2130969412;
	public static final int ATTR_34     = 2130969589;
	public static final int ATTR_35     = 2130969320;
	public static final int ATTR_36     = 2130969298;
	public static final int ATTR_37     = 2130969724;
	public static final int ATTR_38     = 2130969592;
	public static final int ATTR_39     = 2130968689;
	public static final int ATTR_40     = 2130969588;
	public static final int ATTR_41     = 2130969140;
	public static final int ATTR_42     = 2130969552;
	public static final int ATTR_43     = 2130969648;
	public static final int ATTR_44     = 2130968963;
	public static final int ATTR_45     = 2130968744;
	public static final int ATTR_46     = 2130968641;
	public static final int ATTR_47     = 2130969299;

	// The elevation-overlay attributes that app.theme.ThemeColorHelper reads (Material's ids).
	public static final int themeEnabled    = com.google.android.material.R.attr.elevationOverlayEnabled;
	/**
	 * The field names do not match the Material attributes they hold. tintAlphaAttr holds
	 * elevationOverlayColor, tintColorAttr holds elevationOverlayAccentColor, and opaqueAlphaAttr
	 * holds colorSurface, so a reader must map by value, not by name.
	 */
	public static final int tintAlphaAttr   = com.google.android.material.R.attr.elevationOverlayColor;
	public static final int tintColorAttr   = com.google.android.material.R.attr.elevationOverlayAccentColor;
	public static final int opaqueAlphaAttr = com.google.android.material.R.attr.colorSurface;
}
