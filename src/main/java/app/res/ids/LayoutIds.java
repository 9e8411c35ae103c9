/*
 * Holds one compiled layout resource id as a constant.
 */
package app.res.ids;

public final class LayoutIds {

	public static final int defaultLayout = 2130968956;

}
