/*
 * Integer resource ids as four int literals, INTEGER_1 to INTEGER_4, inlined into callers.
 */
package app.resources.ids;

public final class IntegerIds
{
	public static final int INTEGER_1   = 2130772002;
	public static final int INTEGER_2   = 2130772004;
	public static final int INTEGER_3   = 2130772003;
	public static final int INTEGER_4   = 2130772001;
}
