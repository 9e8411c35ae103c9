/*
 * Dimension resource ids held as 55 public static final int literals, DIMEN_1 through DIMEN_55,
 * with no methods. Because every initializer is a constant expression, the values are inlined
 * wherever they are read, and this class need not even be loaded for callers to use them.
 */
package app.resources.ids;

public final class DimenIds
{
	/**
	 * The suffix gives no ordering of the values. DIMEN_1 is 2131165780, DIMEN_2 is 2131165634 and
	 * DIMEN_3 is 2131165568, so the numbers fall and rise with no pattern tied to the name. Code
	 * that loops over suffixes or sorts by value must not assume the two orders agree. Renumbering
	 * a field here changes only this source. Classes compiled earlier keep the old inlined literal
	 * until they are rebuilt.
	 */
	public static final int DIMEN_1     = 2131165780;
	public static final int DIMEN_2     = 2131165634;
	public static final int DIMEN_3     = 2131165568;
	public static final int DIMEN_4     = 2131165715;
	public static final int DIMEN_5     = 2131165806;
	public static final int DIMEN_6     = 2131165586;
	public static final int DIMEN_7     = 2131165321;
	public static final int DIMEN_8     = 2131165746;
	public static final int DIMEN_9     = 2131165628;
	public static final int DIMEN_10    = 2131165574;
	public static final int DIMEN_11    = 2131165583;
	public static final int DIMEN_12    = 2131165627;
	public static final int DIMEN_13    = 2131165584;
	public static final int DIMEN_14    = 2131165336;
	public static final int DIMEN_15    = 2131165305;
	public static final int DIMEN_16    = 2131165690;
	public static final int DIMEN_17    = 2131165636;
	public static final int DIMEN_18    = 2131165630;
	public static final int DIMEN_19    = 2131165337;
	public static final int DIMEN_20    = 2131165566;
	public static final int DIMEN_21    = 2131165331;
	public static final int DIMEN_22    = 2131165598;
	public static final int DIMEN_23    = 2131165334;
	public static final int DIMEN_24    = 2131165693;
	public static final int DIMEN_25    = 2131165777;
	public static final int DIMEN_26    = 2131165597;
	public static final int DIMEN_27    = 2131165677;
	public static final int DIMEN_28    = 2131165310;
	public static final int DIMEN_29    = 2131165590;
	public static final int DIMEN_30    = 2131165676;
	public static final int DIMEN_31    = 2131165669;
	public static final int DIMEN_32    = 2131165691;
	public static final int DIMEN_33    = 2131165388;
	public static final int DIMEN_34    = 2131165805;
	public static final int DIMEN_35    = 2131165587;
	public static final int DIMEN_36    = 2131165330;
	public static final int DIMEN_37    = 2131165592;
	public static final int DIMEN_38    = 2131165629;
	public static final int DIMEN_39    = 2131165675;
	public static final int DIMEN_40    = 2131165791;
	public static final int DIMEN_41    = 2131165591;
	public static final int DIMEN_42    = 2131165588;
	public static final int DIMEN_43    = 2131165717;
	public static final int DIMEN_44    = 2131165689;
	public static final int DIMEN_45    = 2131165309;
	public static final int DIMEN_46    = 2131165671;
	public static final int DIMEN_47    = 2131165585;
	public static final int DIMEN_48    = 2131165803;
	public static final int DIMEN_49    = 2131165804;
	public static final int DIMEN_50    = 2131165668;
	public static final int DIMEN_51    = 2131165692;
	public static final int DIMEN_52    = 2131165567;
	public static final int DIMEN_53    = 2131165315;
	public static final int DIMEN_54    = 2131165290;
	/**
	 * The last field, like the rest, is a bare literal, so appending more ids only needs new
	 * DIMEN_n lines with the next suffix.
	 */
	public static final int DIMEN_55    = 2131165589;
}
