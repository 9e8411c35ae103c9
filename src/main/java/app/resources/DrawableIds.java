/*
 * Holds fourteen int constants sharing the upper half 0x7f07. Their low halves fill 0x01a7 to
 * 0x01b5 except 0x01b0, so no two fields are equal.
 */
package app.resources;

public final class DrawableIds
{
  public final static int drawable01 = 0x7f0701ac;
  public final static int drawable02 = 0x7f0701b1;
  public final static int drawable03 = 0x7f0701a8;
  public final static int drawable04 = 0x7f0701b2;
  public final static int drawable05 = 0x7f0701b4;
  public final static int drawable06 = 0x7f0701ae;
  public final static int drawable07 = 0x7f0701af;
  public final static int drawable08 = 0x7f0701aa;
  public final static int drawable09 = 0x7f0701b3;
  public final static int drawable10 = 0x7f0701ad;
  public final static int drawable11 = 0x7f0701a9;
  public final static int drawable12 = 0x7f0701b5;
  public final static int drawable13 = 0x7f0701ab;
  /**
   * drawable14 holds the lowest low half, 0x01a7; drawable12 holds the highest, 0x01b5.
   */
  public final static int drawable14 = 0x7f0701a7;
}
