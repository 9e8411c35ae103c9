/*
 * Holds eight int constants with distinct values; as compile-time constants they are inlined into
 * callers, so changing one requires recompiling those callers.
 */
package app.res.ids2;

public final class DimenIds{
	public static final int dimenHeadline=
		2131099670;
	public static final int dimenTitle=
		2131099654;
	public static final int dimenCaption=
		2131099672;
	public static final int dimenLabel=
		2131099668;
	public static final int dimenButton=
		2131099671;
	public static final int dimenHint=
		2131099667;
	public static final int dimenNote=
		2131099669;
	public static final int dimenDefault=
		2131099653;

}
