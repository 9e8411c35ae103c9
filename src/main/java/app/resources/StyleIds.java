/*
 * Holds a single int constant with upper half 0x7f12 and low half 0x0001.
 */
package app.resources;

public final class StyleIds
{
  public final static int style01       = 0x7f120001;
}
