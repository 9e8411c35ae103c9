/*
 * Holds three layout resource ids as int constants.
 */
package res.ids;

public final class LayoutIds {
  public static final int firstLayout = 2131427569;

  public static final int secondLayout = 2131427715;

  public static final int thirdLayout = 2131427520;
}
