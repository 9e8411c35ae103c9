/*
 * Holds two style resource ids as int constants.
 */
package res.ids;

public final class StyleIds {
  public static final int primaryStyle = 2131623972;

  public static final int secondaryStyle = 2131623971;
}
