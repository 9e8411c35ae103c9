/*
 * View id resource values held as 49 int literals, ID_1 through ID_49, with no methods or instance
 * state. Each is a compile-time constant, so readers receive a copy of the number at compile time
 * rather than a field lookup at run time.
 */
package app.resources.ids;

public final class IdIds
{
	/**
	 * Suffix order and value order differ. ID_1 is 2131428094 but ID_5 is 2131427659, so the
	 * constants cannot be treated as a contiguous or sorted range. After a value is edited, any
	 * class that reads it keeps the previous number until it is recompiled, because javac inlined
	 * the literal there. A value that matched a view id from another resource table would then
	 * point lookups at the wrong view.
	 */
	public static final int ID_1        = 2131428094;
	public static final int ID_2        = 2131428030;
	public static final int ID_3        = 2131428434;
	public static final int ID_4        = 2131428074;
	public static final int ID_5        = 2131427659;
	public static final int ID_6        = 2131428449;
	public static final int ID_7        = 2131428087;
	public static final int ID_8        = 2131428031;
	public static final int ID_9        = 2131428033;
	public static final int ID_10       = 2131428084;
	public static final int ID_11       = 2131428040;
	public static final int ID_12       = 2131427960;
	public static final int ID_13       = 2131427552;
	public static final int ID_14       = 2131428430;
	public static final int ID_15       = 2131428096;
	public static final int ID_16       = 2131428090;
	public static final int ID_17       = 2131428023;
	public static final int ID_18       = 2131428025;
	public static final int ID_19       = 2131427662;
	public static final int ID_20       = 2131428083;
	public static final int ID_21       = 2131427756;
	public static final int ID_22       = 2131428433;
	public static final int ID_23       = 2131428498;
	public static final int ID_24       = 2131428082;
	public static final int ID_25       = 2131428427;
	public static final int ID_26       = 2131427579;
	public static final int ID_27       = 2131428079;
	public static final int ID_28       = 2131428326;
	public static final int ID_29       = 2131428276;
	public static final int ID_30       = 2131428431;
	public static final int ID_31       = 2131428024;
	public static final int ID_32       = 2131428075;
	public static final int ID_33       = 2131427661;
	public static final int ID_34       = 2131428081;
	public static final int ID_35       = 2131428089;
	public static final int ID_36       = 2131428325;
	public static final int ID_37       = 2131428080;
	public static final int ID_38       = 2131428076;
	public static final int ID_39       = 2131428435;
	public static final int ID_40       = 2131428428;
	public static final int ID_41       = 2131427562;
	public static final int ID_42       = 2131428305;
	public static final int ID_43       = 2131428072;
	public static final int ID_44       = 2131428100;
	public static final int ID_45       = 2131428432;
	public static final int ID_46       = 2131428028;
	public static final int ID_47       = 2131427588;
	public static final int ID_48       = 2131427529;
	/**
	 * ID_49 is the final entry. New ids need a fresh suffix so that existing names keep their
	 * current values.
	 */
	public static final int ID_49       = 2131428077;
}
