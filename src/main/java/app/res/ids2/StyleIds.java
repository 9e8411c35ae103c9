/*
 * Holds twelve int constants, all with distinct values, so any of them can serve together as case
 * labels in one switch.
 */
package app.res.ids2;

/**
 * Each field is a compile-time constant that javac copies into every use site, so editing a value
 * means rebuilding every class that reads it.
 */
public final class StyleIds{
	public static final int styleHeadline=
		2132082750;
	public static final int styleMenu=
		2132082754;
	public static final int styleTitle=
		2132082746;
	public static final int styleSubtitle=
		2132082755;
	public static final int styleCaption=
		2132082752;
	public static final int styleBody=
		2132082753;
	public static final int styleLabel=
		2132082748;
	public static final int styleTooltip=
		2132082759;
	public static final int styleButton=
		2132082751;
	public static final int styleHint=
		2132082747;
	public static final int styleNote=
		2132082749;
	public static final int styleDefault=
		2132082739;

}
