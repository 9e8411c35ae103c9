/*
 * Raw resource ids as four int literals whose suffixes are not in value order.
 */
package app.resources.ids;

public final class RawIds
{
	public static final int RAW_1       = 2130837532;
	public static final int RAW_2       = 2130837534;
	public static final int RAW_3       = 2130837533;
	public static final int RAW_4       = 2130837531;
}
