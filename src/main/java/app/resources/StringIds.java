/*
 * Holds 157 int constants sharing the upper half 0x7f0e, with low halves between 0x0079 and
 * 0x0123. Nothing else lives here: there are no methods and no fields that change, so callers only
 * read a constant by name. Each is a static final int with a constant initializer, so Java treats
 * it as a constant expression. It can therefore appear as a switch case label, and its value is
 * inlined into every compiled user, which must be rebuilt when the value changes. The numbering of
 * the names bears no relation to the numeric order of the values.
 */
package app.resources;

public final class StringIds
{
  /**
   * string001 has the highest low half here, 0x0123 (291). Its full value is 2130706432 + 917504 +
   * 291 = 2131624227, still positive because the top byte 0x7f is below 0x80.
   */
  public final static int string001     = 0x7f0e0123;
  /**
   * string002 is 0x7f0e00f2: 0x7f000000 (2130706432) plus 0x000e0000 (917504) plus 0xf2 (242)
   * gives 2131624178.
   */
  public final static int string002     = 0x7f0e00f2;
  public final static int string003     = 0x7f0e00ac;
  public final static int string004     = 0x7f0e00e1;
  public final static int string005     = 0x7f0e00d3;
  public final static int string006     = 0x7f0e00d0;
  public final static int string007     = 0x7f0e0100;
  public final static int string008     = 0x7f0e009a;
  public final static int string009     = 0x7f0e0087;
  public final static int string010     = 0x7f0e00e3;
  public final static int string011     = 0x7f0e00a8;
  public final static int string012     = 0x7f0e00b1;
  public final static int string013     = 0x7f0e0117;
  public final static int string014     = 0x7f0e008c;
  /**
   * string015 and string016 hold consecutive values, 0x00de and 0x00df, one of the few places
   * where adjacent names line up with adjacent values.
   */
  public final static int string015     = 0x7f0e00de;
  public final static int string016     = 0x7f0e00df;
  public final static int string017     = 0x7f0e00cf;
  public final static int string018     = 0x7f0e0115;
  public final static int string019     = 0x7f0e00e8;
  public final static int string020     = 0x7f0e007e;
  public final static int string021     = 0x7f0e00b9;
  public final static int string022     = 0x7f0e00aa;
  public final static int string023     = 0x7f0e0097;
  public final static int string024     = 0x7f0e00f7;
  public final static int string025     = 0x7f0e00fa;
  public final static int string026     = 0x7f0e0116;
  public final static int string027     = 0x7f0e00d2;
  public final static int string028     = 0x7f0e0109;
  /**
   * string029 and string030 are another such pair, 0x0088 and 0x0089.
   */
  public final static int string029     = 0x7f0e0088;
  public final static int string030     = 0x7f0e0089;
  public final static int string031     = 0x7f0e0096;
  public final static int string032     = 0x7f0e00f8;
  public final static int string033     = 0x7f0e008a;
  public final static int string034     = 0x7f0e00ea;
  public final static int string035     = 0x7f0e0082;
  public final static int string036     = 0x7f0e00d5;
  public final static int string037     = 0x7f0e00c5;
  public final static int string038     = 0x7f0e00d1;
  public final static int string039     = 0x7f0e007a;
  public final static int string040     = 0x7f0e00d6;
  public final static int string041     = 0x7f0e00a4;
  public final static int string042     = 0x7f0e0107;
  public final static int string043     = 0x7f0e009b;
  public final static int string044     = 0x7f0e00eb;
  public final static int string045     = 0x7f0e010b;
  public final static int string046     = 0x7f0e0122;
  public final static int string047     = 0x7f0e00cd;
  public final static int string048     = 0x7f0e0099;
  public final static int string049     = 0x7f0e0083;
  public final static int string050     = 0x7f0e0085;
  public final static int string051     = 0x7f0e00cc;
  public final static int string052     = 0x7f0e0080;
  public final static int string053     = 0x7f0e00fe;
  public final static int string054     = 0x7f0e00e2;
  public final static int string055     = 0x7f0e00f0;
  public final static int string056     = 0x7f0e00d7;
  public final static int string057     = 0x7f0e00f3;
  public final static int string058     = 0x7f0e00f9;
  public final static int string059     = 0x7f0e0095;
  public final static int string060     = 0x7f0e0081;
  public final static int string061     = 0x7f0e00a7;
  /**
   * Values are not grouped by name: string061 holds 0x00a7 while string062 jumps to 0x00bb.
   */
  public final static int string062     = 0x7f0e00bb;
  public final static int string063     = 0x7f0e0104;
  public final static int string064     = 0x7f0e00ab;
  public final static int string065     = 0x7f0e0094;
  public final static int string066     = 0x7f0e00a2;
  public final static int string067     = 0x7f0e007c;
  public final static int string068     = 0x7f0e0091;
  public final static int string069     = 0x7f0e00a0;
  public final static int string070     = 0x7f0e0118;
  public final static int string071     = 0x7f0e00c8;
  public final static int string072     = 0x7f0e009d;
  public final static int string073     = 0x7f0e00ce;
  public final static int string074     = 0x7f0e00a5;
  /**
   * string075 holds 0x0102 and string137 holds 0x0101, so neighbouring values can sit far apart in
   * the list.
   */
  public final static int string075     = 0x7f0e0102;
  public final static int string076     = 0x7f0e00f4;
  public final static int string077     = 0x7f0e0084;
  public final static int string078     = 0x7f0e00b0;
  public final static int string079     = 0x7f0e0113;
  public final static int string080     = 0x7f0e00b8;
  public final static int string081     = 0x7f0e008e;
  public final static int string082     = 0x7f0e00c0;
  public final static int string083     = 0x7f0e00b3;
  public final static int string084     = 0x7f0e007f;
  public final static int string085     = 0x7f0e00e9;
  public final static int string086     = 0x7f0e0106;
  public final static int string087     = 0x7f0e00c4;
  public final static int string088     = 0x7f0e0093;
  public final static int string089     = 0x7f0e0098;
  public final static int string090     = 0x7f0e00e6;
  public final static int string091     = 0x7f0e00b2;
  public final static int string092     = 0x7f0e00c1;
  public final static int string093     = 0x7f0e010c;
  public final static int string094     = 0x7f0e009f;
  public final static int string095     = 0x7f0e00ad;
  public final static int string096     = 0x7f0e00fc;
  public final static int string097     = 0x7f0e0092;
  public final static int string098     = 0x7f0e0111;
  public final static int string099     = 0x7f0e00ec;
  public final static int string100     = 0x7f0e008f;
  public final static int string101     = 0x7f0e00f6;
  public final static int string102     = 0x7f0e00c7;
  public final static int string103     = 0x7f0e00a9;
  public final static int string104     = 0x7f0e00da;
  public final static int string105     = 0x7f0e00bd;
  public final static int string106     = 0x7f0e00a3;
  public final static int string107     = 0x7f0e0108;
  public final static int string108     = 0x7f0e00f5;
  public final static int string109     = 0x7f0e00e4;
  public final static int string110     = 0x7f0e00c2;
  public final static int string111     = 0x7f0e007b;
  public final static int string112     = 0x7f0e009e;
  public final static int string113     = 0x7f0e008b;
  public final static int string114     = 0x7f0e0103;
  public final static int string115     = 0x7f0e00b6;
  public final static int string116     = 0x7f0e00d8;
  /**
   * string117 and string118 take the adjacent values 0x00ae and 0x00af.
   */
  public final static int string117     = 0x7f0e00ae;
  public final static int string118     = 0x7f0e00af;
  public final static int string119     = 0x7f0e00ed;
  public final static int string120     = 0x7f0e00dc;
  public final static int string121     = 0x7f0e00cb;
  public final static int string122     = 0x7f0e011f;
  public final static int string123     = 0x7f0e00bc;
  public final static int string124     = 0x7f0e0120;
  public final static int string125     = 0x7f0e010f;
  public final static int string126     = 0x7f0e0112;
  public final static int string127     = 0x7f0e00ef;
  public final static int string128     = 0x7f0e009c;
  public final static int string129     = 0x7f0e00b7;
  public final static int string130     = 0x7f0e00ff;
  public final static int string131     = 0x7f0e00c6;
  public final static int string132     = 0x7f0e00ee;
  public final static int string133     = 0x7f0e00e7;
  public final static int string134     = 0x7f0e010a;
  public final static int string135     = 0x7f0e00a6;
  public final static int string136     = 0x7f0e00b4;
  public final static int string137     = 0x7f0e0101;
  public final static int string138     = 0x7f0e00be;
  public final static int string139     = 0x7f0e00db;
  public final static int string140     = 0x7f0e0114;
  public final static int string141     = 0x7f0e00bf;
  public final static int string142     = 0x7f0e00e0;
  public final static int string143     = 0x7f0e00ba;
  public final static int string144     = 0x7f0e00ca;
  public final static int string145     = 0x7f0e00e5;
  public final static int string146     = 0x7f0e00d9;
  public final static int string147     = 0x7f0e0086;
  public final static int string148     = 0x7f0e007d;
  /**
   * string149 has the lowest low half here, 0x0079 (121). The span 0x0079 to 0x0123 covers 171 low
   * values but this class declares 157 fields, so at least 14 values in that span belong to no
   * field here.
   */
  public final static int string149     = 0x7f0e0079;
  public final static int string150     = 0x7f0e0090;
  public final static int string151     = 0x7f0e00c3;
  /**
   * string152 and string153 skip a value, 0x00fb then 0x00fd; 0x00fc is held by string096.
   */
  public final static int string152     = 0x7f0e00fb;
  public final static int string153     = 0x7f0e00fd;
  public final static int string154     = 0x7f0e0110;
  /**
   * string155 and string156 run downward, 0x010e then 0x010d, so value order can even reverse
   * between neighbouring names.
   */
  public final static int string155     = 0x7f0e010e;
  public final static int string156     = 0x7f0e010d;
  public final static int string157     = 0x7f0e00d4;
}
