/*
 * Drawable resource ids as int constants that javac inlines into reading classes. Their suffixes
 * are not in value order, for example DRAWABLE_10 is the smallest at 2131230954.
 */
package app.resources.ids;

public final class DrawableIds
{
	public static final int DRAWABLE_1  = 2131231514;
	public static final int DRAWABLE_2  = 2131231548;
	public static final int DRAWABLE_3  = 2131231093;
	public static final int DRAWABLE_4  = 2131231524;
	public static final int DRAWABLE_5  = 2131231526;
	public static final int DRAWABLE_6  = 2131231512;
	public static final int DRAWABLE_7  = 2131231523;
	public static final int DRAWABLE_8  = 2131231095;
	public static final int DRAWABLE_9  = 2131231513;
	public static final int DRAWABLE_10 = 2131230954;
}
