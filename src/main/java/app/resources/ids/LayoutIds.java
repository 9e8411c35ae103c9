/*
 * Layout resource ids as three int constants that javac inlines into readers.
 */
package app.resources.ids;

public final class LayoutIds
{
	public static final int LAYOUT_1    = 2131492920;
	public static final int LAYOUT_2    = 2131492934;
	public static final int LAYOUT_3    = 2131492866;
}
