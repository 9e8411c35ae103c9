/*
 * A single string resource id, held as a compile-time int constant.
 */
package app.resources.ids;

public final class StringIds
{
	public static final int STRING_1    = 2131951617;
}
