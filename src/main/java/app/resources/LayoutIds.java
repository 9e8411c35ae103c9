/*
 * Holds ninety-five int constants that all share the upper half 0x7f0b and differ in the low 16
 * bits, from 0x0042 up to 0x0467. There are no methods and no shared state: callers name a field
 * and receive a plain int. The names are numbered in an order unrelated to the values, so nothing
 * can rely on layoutNN being larger or smaller than layoutNN+1. Because the fields are
 * compile-time constants, the compiler inlines each value at every use site, and any edit requires
 * recompiling the users.
 */
package app.resources;

public final class LayoutIds
{
  /**
   * The top byte 0x7f is below 0x80, so every value stays positive as a signed int; layout01 is
   * 0x7f0b0338, which is 2130706432 + 720896 + 824 = 2131428152.
   */
  public final static int layout01  = 0x7f0b0338;
  public final static int layout02  = 0x7f0b0424;
  public final static int layout03  = 0x7f0b0419;
  public final static int layout04  = 0x7f0b02dd;
  public final static int layout05  = 0x7f0b015e;
  public final static int layout06  = 0x7f0b0329;
  public final static int layout07  = 0x7f0b033d;
  public final static int layout08  = 0x7f0b02ab;
  public final static int layout09  = 0x7f0b0418;
  public final static int layout10  = 0x7f0b0052;
  public final static int layout11  = 0x7f0b038d;
  public final static int layout12  = 0x7f0b0336;
  public final static int layout13  = 0x7f0b02da;
  public final static int layout14  = 0x7f0b0423;
  /**
   * layout15 and layout16 are one of the few name pairs whose values are also consecutive, 0x0196
   * and 0x0197.
   */
  public final static int layout15  = 0x7f0b0196;
  public final static int layout16  = 0x7f0b0197;
  public final static int layout17  = 0x7f0b02d9;
  public final static int layout18  = 0x7f0b0235;
  public final static int layout19  = 0x7f0b00b8;
  public final static int layout20  = 0x7f0b0426;
  public final static int layout21  = 0x7f0b0403;
  public final static int layout22  = 0x7f0b0421;
  public final static int layout23  = 0x7f0b004e;
  public final static int layout24  = 0x7f0b0427;
  public final static int layout25  = 0x7f0b02e6;
  public final static int layout26  = 0x7f0b02de;
  public final static int layout27  = 0x7f0b0416;
  public final static int layout28  = 0x7f0b02dc;
  public final static int layout29  = 0x7f0b00ef;
  public final static int layout30  = 0x7f0b00f8;
  public final static int layout31  = 0x7f0b0415;
  public final static int layout32  = 0x7f0b0055;
  public final static int layout33  = 0x7f0b0443;
  public final static int layout34  = 0x7f0b02d8;
  public final static int layout35  = 0x7f0b006d;
  public final static int layout36  = 0x7f0b0327;
  public final static int layout37  = 0x7f0b039a;
  public final static int layout38  = 0x7f0b0337;
  public final static int layout39  = 0x7f0b02d7;
  public final static int layout40  = 0x7f0b02e4;
  public final static int layout41  = 0x7f0b0050;
  public final static int layout42  = 0x7f0b02d4;
  public final static int layout43  = 0x7f0b02e3;
  public final static int layout44  = 0x7f0b0410;
  public final static int layout45  = 0x7f0b02e0;
  public final static int layout46  = 0x7f0b0417;
  public final static int layout47  = 0x7f0b0306;
  public final static int layout48  = 0x7f0b00f0;
  public final static int layout49  = 0x7f0b033c;
  public final static int layout50  = 0x7f0b0369;
  /**
   * layout51 starts the run 0x02d1 to 0x02e6. All 22 values in that run appear in this class,
   * spread over names from layout04 to layout93.
   */
  public final static int layout51  = 0x7f0b02d1;
  public final static int layout52  = 0x7f0b03ed;
  public final static int layout53  = 0x7f0b0340;
  /**
   * The block 0x004e to 0x0055 is filled except 0x0053: layout23, layout70, layout41, layout91,
   * layout10, then this field at 0x0054 and layout32 at 0x0055.
   */
  public final static int layout54  = 0x7f0b0054;
  public final static int layout55  = 0x7f0b03f4;
  public final static int layout56  = 0x7f0b02d6;
  public final static int layout57  = 0x7f0b02db;
  public final static int layout58  = 0x7f0b033f;
  public final static int layout59  = 0x7f0b03ee;
  public final static int layout60  = 0x7f0b02e2;
  /**
   * 0x0339 sits inside the eight-value run 0x0336 to 0x033d, held by layout12, layout38, layout01,
   * layout61, layout75, layout76, layout49 and layout07.
   */
  public final static int layout61  = 0x7f0b0339;
  public final static int layout62  = 0x7f0b02d5;
  public final static int layout63  = 0x7f0b02d2;
  public final static int layout64  = 0x7f0b040f;
  public final static int layout65  = 0x7f0b032a;
  public final static int layout66  = 0x7f0b0464;
  public final static int layout67  = 0x7f0b03c3;
  public final static int layout68  = 0x7f0b02e5;
  public final static int layout69  = 0x7f0b03ef;
  public final static int layout70  = 0x7f0b004f;
  public final static int layout71  = 0x7f0b02e1;
  public final static int layout72  = 0x7f0b02a9;
  public final static int layout73  = 0x7f0b034c;
  public final static int layout74  = 0x7f0b0458;
  public final static int layout75  = 0x7f0b033a;
  public final static int layout76  = 0x7f0b033b;
  public final static int layout77  = 0x7f0b0412;
  public final static int layout78  = 0x7f0b03a6;
  public final static int layout79  = 0x7f0b02df;
  public final static int layout80  = 0x7f0b034d;
  public final static int layout81  = 0x7f0b040c;
  public final static int layout82  = 0x7f0b0312;
  public final static int layout83  = 0x7f0b0341;
  /**
   * layout84 opens the six-value run 0x03eb to 0x03f0, which layout86, layout52, layout59,
   * layout69 and layout94 complete.
   */
  public final static int layout84  = 0x7f0b03eb;
  /**
   * layout85 has the highest low half in the class, 0x0467 (1127).
   */
  public final static int layout85  = 0x7f0b0467;
  public final static int layout86  = 0x7f0b03ec;
  public final static int layout87  = 0x7f0b0395;
  public final static int layout88  = 0x7f0b0411;
  public final static int layout89  = 0x7f0b0463;
  public final static int layout90  = 0x7f0b014a;
  public final static int layout91  = 0x7f0b0051;
  /**
   * layout92 has the lowest low half, 0x0042 (66). With layout85 at 1127, the 95 fields spread
   * thinly over 1062 possible low values.
   */
  public final static int layout92  = 0x7f0b0042;
  public final static int layout93  = 0x7f0b02d3;
  public final static int layout94  = 0x7f0b03f0;
  public final static int layout95  = 0x7f0b0425;
}
