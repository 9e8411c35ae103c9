/*
 * Four int constants with distinct values; being compile-time constants, they are inlined into any
 * code reading them.
 */
package app.res.ids2;

public final class ThemeIds{
	public static final int themeTitle=
		2132148884;
	public static final int themeLabel=
		2132148897;
	public static final int themeHint=
		2132148896;
	public static final int themeDefault=
		2132148246;

}
