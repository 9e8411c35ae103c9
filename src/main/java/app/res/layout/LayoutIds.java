/*
 * Holds a single int constant that is inlined at compile time wherever it is used.
 */
package app.res.layout;

public final class LayoutIds{
	public static final int layoutId=
		2131428532;

}
