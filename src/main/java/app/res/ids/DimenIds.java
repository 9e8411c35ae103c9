/*
 * Holds one compiled dimension resource id as a constant.
 */
package app.res.ids;

public final class DimenIds {
	
	public static final int defaultDimen = 2131165289;

}
