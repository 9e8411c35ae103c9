/*
 * Holds twenty-six int constants whose values all share the upper half 0x7f09 and differ only in
 * the low 16 bits. Those low halves cover 0x0000 to 0x0026 and none repeats. The class has no
 * methods or state, and callers read the fields by name. Each field is a static final compile-time
 * constant, so the compiler copies its value into every class that uses it, and a change here
 * needs those classes rebuilt.
 */
package app.resources;

public final class CoreIds
{
  /**
   * Field order follows the names, not the values: core01 is 0x7f090013, which is 2131296275 in
   * decimal.
   */
  public final static int core01    = 0x7f090013;
  public final static int core02    = 0x7f09001a;
  public final static int core03    = 0x7f090006;
  public final static int core04    = 0x7f090014;
  public final static int core05    = 0x7f090017;
  public final static int core06    = 0x7f090018;
  public final static int core07    = 0x7f09000d;
  public final static int core08    = 0x7f090001;
  public final static int core09    = 0x7f09000e;
  public final static int core10    = 0x7f090011;
  public final static int core11    = 0x7f090009;
  public final static int core12    = 0x7f09000a;
  public final static int core13    = 0x7f090004;
  public final static int core14    = 0x7f090022;
  public final static int core15    = 0x7f090010;
  public final static int core16    = 0x7f09001b;
  public final static int core17    = 0x7f090007;
  public final static int core18    = 0x7f090026;
  public final static int core19    = 0x7f090025;
  public final static int core20    = 0x7f09001e;
  public final static int core21    = 0x7f090003;
  public final static int core22    = 0x7f090019;
  public final static int core23    = 0x7f090012;
  public final static int core24    = 0x7f090005;
  /**
   * core25 has the smallest value here, low half 0x0000.
   */
  public final static int core25    = 0x7f090000;
  public final static int core26    = 0x7f090020;
}
