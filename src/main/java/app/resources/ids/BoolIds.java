/*
 * Bool resource ids kept as int literals, which javac inlines into every class that reads them.
 */
package app.resources.ids;

public final class BoolIds
{
	public static final int BOOL_1      = 2131100598;
	public static final int BOOL_2      = 2131100325;
	public static final int BOOL_3      = 2131100594;
	public static final int BOOL_4      = 2131100567;
	public static final int BOOL_5      = 2131100595;
	public static final int BOOL_6      = 2131099801;
}
