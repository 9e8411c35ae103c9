/*
 * Holds static lookup data and no logic: a long run of int constants with values between 0 and 66,
 * followed by int arrays of ids. Nothing here reads a constant or ties one to an array. A constant
 * only has meaning as a position that some caller picks in one particular array, and that position
 * stays valid only while the array keeps its order and length. All values are fixed in source, so
 * there is no state to set up and no call order to keep.
 */
package app.resources.ids;

/**
 * Attribute index constants and attribute id arrays.
 */
public final class ResourceIds {

  /**
   * The constants from here through id329 are compile-time constants (static final int with a
   * literal), so javac copies each value into every class that reads it. After changing a value,
   * those classes must be recompiled or they keep the old number. For instance, position 25 of
   * idList001 holds 2130969607.
   */
  public static final int id001=25;
  public static final int id002=20;
  public static final int id003=1;
  public static final int id004=21;
  /**
   * id005 and id006 both hold 2, and equal values are common throughout this run. A constant's
   * value alone never tells which constant, or which array position, it was meant for.
   */
  public static final int id005=2;
  public static final int id006=2;
  public static final int id007=26;
  public static final int id008=13;
  public static final int id009=10;
  public static final int id010=10;
  public static final int id011=38;
  /**
   * Values of 47 or more, such as 49 here, are in range only for arrays with at least 48 entries.
   * In this class those are idList019, idList038, idList039, idList041, idList066 and idList130.
   */
  public static final int id012=49;
  public static final int id013=4;
  public static final int id014=9;
  /**
   * 47 is one past the last position of idList090, which has 47 entries (positions 0 to 46). So
   * this value reaches only the six arrays that have 48 or more entries.
   */
  public static final int id015=47;
  public static final int id016=35;
  public static final int id017=11;
  public static final int id018=9;
  public static final int id019=1;
  public static final int id020=28;
  public static final int id021=7;
  public static final int id022=3;
  public static final int id023=36;
  public static final int id024=3;
  public static final int id025=1;
  public static final int id026=8;
  public static final int id027=11;
  public static final int id028=7;
  public static final int id029=23;
  public static final int id030=1;
  public static final int id031=23;
  public static final int id032=24;
  public static final int id033=29;
  public static final int id034=6;
  public static final int id035=24;
  public static final int id036=5;
  public static final int id037=0;
  /**
   * A value of 0 is a valid position in every array below except the two empty ones, idList004 and
   * idList014. Reading element 0 of either throws ArrayIndexOutOfBoundsException.
   */
  public static final int id038=6;
  public static final int id039=9;
  public static final int id040=8;
  public static final int id041=0;
  /**
   * 55 needs an array of at least 56 entries, which holds only for idList019, idList038,
   * idList039, idList041, idList066 and idList130.
   */
  public static final int id042=55;
  public static final int id043=1;
  public static final int id044=0;
  public static final int id045=2;
  public static final int id046=8;
  public static final int id047=33;
  public static final int id048=1;
  public static final int id049=1;
  public static final int id050=14;
  public static final int id051=0;
  public static final int id052=6;
  public static final int id053=5;
  public static final int id054=0;
  /**
   * 46 fits one more array than 47 does: idList090 has exactly 47 entries, so its last position is
   * 46. idList029, with 42 entries, stops at 41.
   */
  public static final int id055=46;
  public static final int id056=25;
  public static final int id057=5;
  public static final int id058=34;
  public static final int id059=12;
  public static final int id060=1;
  public static final int id061=28;
  public static final int id062=2;
  public static final int id063=6;
  public static final int id064=1;
  public static final int id065=2;
  public static final int id066=19;
  public static final int id067=5;
  public static final int id068=20;
  public static final int id069=30;
  public static final int id070=7;
  public static final int id071=1;
  public static final int id072=3;
  public static final int id073=35;
  /**
   * 64 is among the largest values here. In idList130, whose positions run 0 to 66, it is the
   * third-to-last position.
   */
  public static final int id074=64;
  public static final int id075=12;
  public static final int id076=62;
  public static final int id077=3;
  public static final int id078=15;
  public static final int id079=19;
  public static final int id080=0;
  public static final int id081=11;
  public static final int id082=32;
  public static final int id083=5;
  public static final int id084=16;
  public static final int id085=24;
  public static final int id086=51;
  public static final int id087=6;
  public static final int id088=0;
  public static final int id089=63;
  public static final int id090=10;
  public static final int id091=36;
  public static final int id092=1;
  public static final int id093=54;
  public static final int id094=14;
  public static final int id095=22;
  public static final int id096=7;
  public static final int id097=3;
  public static final int id098=3;
  public static final int id099=8;
  public static final int id100=8;
  public static final int id101=18;
  public static final int id102=14;
  public static final int id103=0;
  public static final int id104=2;
  public static final int id105=18;
  public static final int id106=0;
  public static final int id107=6;
  public static final int id108=27;
  public static final int id109=6;
  public static final int id110=0;
  public static final int id111=17;
  public static final int id112=2;
  public static final int id113=20;
  public static final int id114=4;
  public static final int id115=4;
  public static final int id116=12;
  public static final int id117=12;
  public static final int id118=2;
  public static final int id119=4;
  public static final int id120=3;
  public static final int id121=27;
  public static final int id122=0;
  public static final int id123=16;
  public static final int id124=15;
  public static final int id125=8;
  public static final int id126=2;
  public static final int id127=4;
  public static final int id128=31;
  public static final int id129=1;
  public static final int id130=3;
  public static final int id131=9;
  public static final int id132=4;
  public static final int id133=4;
  public static final int id134=13;
  public static final int id135=0;
  public static final int id136=8;
  public static final int id137=6;
  public static final int id138=7;
  public static final int id139=3;
  public static final int id140=10;
  public static final int id141=21;
  public static final int id142=3;
  public static final int id143=8;
  public static final int id144=26;
  public static final int id145=19;
  public static final int id146=27;
  public static final int id147=5;
  public static final int id148=7;
  public static final int id149=10;
  public static final int id150=0;
  public static final int id151=16;
  public static final int id152=61;
  public static final int id153=6;
  public static final int id154=11;
  public static final int id155=18;
  public static final int id156=8;
  public static final int id157=1;
  public static final int id158=0;
  public static final int id159=23;
  public static final int id160=13;
  public static final int id161=0;
  public static final int id162=9;
  public static final int id163=2;
  public static final int id164=9;
  public static final int id165=1;
  public static final int id166=4;
  public static final int id167=1;
  public static final int id168=41;
  public static final int id169=21;
  public static final int id170=34;
  public static final int id171=3;
  public static final int id172=2;
  public static final int id173=4;
  public static final int id174=9;
  public static final int id175=31;
  public static final int id176=21;
  public static final int id177=7;
  public static final int id178=16;
  public static final int id179=31;
  public static final int id180=7;
  public static final int id181=8;
  public static final int id182=43;
  /**
   * 65 is the second-largest value in this run, and it is the second-to-last position of
   * idList130.
   */
  public static final int id183=65;
  public static final int id184=15;
  public static final int id185=6;
  public static final int id186=19;
  public static final int id187=1;
  public static final int id188=11;
  public static final int id189=17;
  public static final int id190=6;
  public static final int id191=2;
  public static final int id192=0;
  public static final int id193=2;
  public static final int id194=30;
  public static final int id195=45;
  public static final int id196=13;
  public static final int id197=2;
  public static final int id198=9;
  public static final int id199=14;
  public static final int id200=0;
  public static final int id201=3;
  public static final int id202=1;
  public static final int id203=7;
  public static final int id204=53;
  public static final int id205=7;
  public static final int id206=37;
  public static final int id207=3;
  public static final int id208=13;
  public static final int id209=8;
  public static final int id210=6;
  public static final int id211=14;
  public static final int id212=7;
  public static final int id213=1;
  public static final int id214=4;
  public static final int id215=2;
  public static final int id216=12;
  public static final int id217=5;
  public static final int id218=20;
  public static final int id219=18;
  public static final int id220=15;
  public static final int id221=33;
  public static final int id222=5;
  public static final int id223=0;
  public static final int id224=5;
  public static final int id225=1;
  public static final int id226=20;
  public static final int id227=48;
  public static final int id228=29;
  public static final int id229=6;
  public static final int id230=0;
  public static final int id231=10;
  public static final int id232=0;
  public static final int id233=25;
  public static final int id234=1;
  public static final int id235=1;
  public static final int id236=33;
  public static final int id237=2;
  public static final int id238=8;
  public static final int id239=11;
  public static final int id240=18;
  public static final int id241=4;
  public static final int id242=0;
  public static final int id243=5;
  public static final int id244=39;
  public static final int id245=22;
  public static final int id246=7;
  public static final int id247=12;
  public static final int id248=15;
  public static final int id249=9;
  public static final int id250=5;
  public static final int id251=0;
  public static final int id252=10;
  public static final int id253=3;
  public static final int id254=14;
  public static final int id255=17;
  public static final int id256=4;
  public static final int id257=2;
  public static final int id258=52;
  public static final int id259=0;
  public static final int id260=41;
  public static final int id261=11;
  public static final int id262=0;
  public static final int id263=22;
  public static final int id264=12;
  public static final int id265=2;
  public static final int id266=37;
  public static final int id267=1;
  /**
   * id268 and id269 both hold 40. In idList029 (42 entries), position 40 holds 2130969702.
   */
  public static final int id268=40;
  public static final int id269=40;
  public static final int id270=32;
  public static final int id271=0;
  public static final int id272=8;
  public static final int id273=10;
  public static final int id274=17;
  public static final int id275=7;
  public static final int id276=59;
  public static final int id277=19;
  public static final int id278=26;
  public static final int id279=17;
  public static final int id280=1;
  public static final int id281=0;
  public static final int id282=21;
  public static final int id283=4;
  public static final int id284=2;
  public static final int id285=1;
  public static final int id286=34;
  public static final int id287=20;
  public static final int id288=10;
  public static final int id289=0;
  public static final int id290=2;
  public static final int id291=25;
  public static final int id292=1;
  public static final int id293=7;
  public static final int id294=39;
  public static final int id295=9;
  public static final int id296=9;
  public static final int id297=15;
  public static final int id298=22;
  public static final int id299=4;
  public static final int id300=30;
  public static final int id301=19;
  public static final int id302=9;
  public static final int id303=16;
  public static final int id304=0;
  public static final int id305=56;
  public static final int id306=5;
  public static final int id307=44;
  public static final int id308=0;
  public static final int id309=16;
  public static final int id310=8;
  public static final int id311=2;
  /**
   * 66 is the largest value of all the constants. It is exactly the last position of idList130,
   * whose 67 entries end with 2130969617 at position 66.
   */
  public static final int id312=66;
  public static final int id313=32;
  public static final int id314=9;
  public static final int id315=13;
  public static final int id316=50;
  public static final int id317=2;
  public static final int id318=1;
  public static final int id319=3;
  public static final int id320=4;
  public static final int id321=42;
  public static final int id322=0;
  public static final int id323=1;
  public static final int id324=24;
  public static final int id325=23;
  public static final int id326=6;
  public static final int id327=60;
  public static final int id328=14;
  public static final int id329=5;

  /**
   * The arrays from here on are not compile-time constants: each is built when the class is
   * initialized. Every one lists its ids in strictly ascending order, with values below 17 million
   * ahead of those above 2.13 billion. That ordering keeps java.util.Arrays.binarySearch usable on
   * them. Inserting an entry anywhere but the end shifts every later position by one, so position
   * numbers used with that array change as well. idList001 has 29 entries, positions 0 to 28.
   */
  public static final int[] idList001 = {
          2130968648,
          2130968655,
          2130968656,
          2130968863,
          2130968864,
          2130968865,
          2130968866,
          2130968867,
          2130968868,
          2130968907,
          2130968929,
          2130968930,
          2130968964,
          2130969082,
          2130969089,
          2130969095,
          2130969096,
          2130969100,
          2130969130,
          2130969153,
          2130969283,
          2130969410,
          2130969465,
          2130969473,
          2130969474,
          2130969607,
          2130969611,
          2130969747,
          2130969761
  };

  /**
   * idList002 holds a single id, 16842931, so only position 0 exists. The same value is also the
   * first entry of idList043, idList068 and idList101.
   */
  public static final int[] idList002 = {
          16842931
  };

  /**
   * The single entry of idList003, 16843071, recurs in idList027, idList038, idList039, idList041,
   * idList130 and idList133. It is first in idList027 but at position 11 in idList038, so a
   * position is meaningful only together with its array.
   */
  public static final int[] idList003 = {
          16843071
  };

  /**
   * idList004 is empty: its length is 0, every index throws ArrayIndexOutOfBoundsException, and a
   * loop over it runs zero times. It is a separate object from the equally empty idList014, so ==
   * between them gives false while Arrays.equals gives true.
   */
  public static final int[] idList004 = {

  };

  /**
   * Five of idList005's six ids also occur in idList001, in the same relative order. Only
   * 2130968798, at position 2, does not.
   */
  public static final int[] idList005 = {
          2130968648,
          2130968655,
          2130968798,
          2130969082,
          2130969611,
          2130969761
  };

  public static final int[] idList006 = {
          2130968990,
          2130969136
  };

  /**
   * idList007 starts with one id below 17 million (16842994) followed by seven above 2.13 billion.
   * Because of the ascending order, every mixed array here has its smaller ids first.
   */
  public static final int[] idList007 = {
          16842994,
          2130968712,
          2130968715,
          2130969272,
          2130969273,
          2130969405,
          2130969540,
          2130969546
  };

  /**
   * idList008 has the same six values in the same order as idList121, yet it is a distinct array
   * object. A write to an element of one is not seen through the other.
   */
  public static final int[] idList008 = {
          16843036,
          16843156,
          16843157,
          16843158,
          16843532,
          16843533
  };

  /**
   * The second entry of idList009, 16843161, is also the first entry of idList010 and the only
   * entry of idList122. Its first entry, 16842960, also opens idList120 and idList140.
   */
  public static final int[] idList009 = {
          16842960,
          16843161
  };

  public static final int[] idList010 = {
          16843161,
          16843849,
          16843850,
          16843851
  };

  /**
   * idList011 (8 entries) includes 2130968964, one of the most widely shared ids. It also appears
   * in idList001, idList022, idList046, idList047, idList049, idList074, idList099, idList101 and
   * idList118.
   */
  public static final int[] idList011 = {
          16842964,
          16843919,
          16844096,
          2130968964,
          2130968991,
          2130969262,
          2130969263,
          2130969597
  };

  public static final int[] idList012 = {
          2130969588,
          2130969589,
          2130969593,
          2130969594
  };

  public static final int[] idList013 = {
          2130969258,
          2130969259,
          2130969260
  };

  /**
   * idList014 is the second empty array. Like idList004 it has no valid index, so code that reads
   * element 0 without checking the length must not be given it.
   */
  public static final int[] idList014 = {

  };

  /**
   * idList015 and idList016 both have four entries: one id below 17 million, then three close
   * together above 2.13 billion.
   */
  public static final int[] idList015 = {
          16843033,
          2130969578,
          2130969744,
          2130969745
  };

  public static final int[] idList016 = {
          16843074,
          2130969740,
          2130969741,
          2130969742
  };

  /**
   * idList017 holds only ids below 17 million, seven of them. idList008, idList057, idList089,
   * idList121 and idList140 are other arrays with no id above 2.13 billion.
   */
  public static final int[] idList017 = {
          16842804,
          16843117,
          16843118,
          16843119,
          16843120,
          16843666,
          16843667
  };

  /**
   * idList018 (22 entries) contains the four ids that close idList128: 2130969060, 2130969069,
   * 2130969657 and 2130969712. Here they sit at positions 16, 17, 20 and 21 rather than side by
   * side.
   */
  public static final int[] idList018 = {
          16842804,
          2130968642,
          2130968643,
          2130968644,
          2130968645,
          2130968646,
          2130968945,
          2130968946,
          2130968947,
          2130968948,
          2130968950,
          2130968951,
          2130968952,
          2130968953,
          2130968968,
          2130969024,
          2130969060,
          2130969069,
          2130969186,
          2130969265,
          2130969657,
          2130969712
  };

  /**
   * idList019 is the longest array, with 127 entries at positions 0 to 126, so every constant
   * above, up to the maximum of 66, is in range for it. It opens with two ids below 17 million,
   * 16842839 and 16842926, and the other 125 are above 2.13 billion.
   */
  public static final int[] idList019 = {
          16842839,
          16842926,
          2130968579,
          2130968580,
          2130968581,
          2130968582,
          2130968583,
          2130968584,
          2130968585,
          2130968586,
          2130968587,
          2130968588,
          2130968589,
          2130968590,
          2130968591,
          2130968593,
          2130968594,
          2130968595,
          2130968596,
          2130968597,
          2130968598,
          2130968599,
          2130968600,
          2130968601,
          2130968602,
          2130968603,
          2130968604,
          2130968605,
          2130968606,
          2130968607,
          2130968608,
          2130968609,
          2130968610,
          2130968611,
          2130968619,
          2130968621,
          2130968622,
          2130968623,
          2130968624,
          2130968641,
          2130968685,
          2130968704,
          2130968705,
          2130968706,
          2130968707,
          2130968708,
          2130968717,
          2130968718,
          2130968744,
          2130968755,
          2130968811,
          2130968812,
          2130968813,
          2130968815,
          2130968816,
          2130968817,
          2130968818,
          2130968836,
          2130968838,
          2130968849,
          2130968878,
          2130968926,
          2130968927,
          2130968928,
          2130968932,
          2130968937,
          2130968957,
          2130968958,
          2130968961,
          2130968962,
          2130968963,
          2130969095,
          2130969124,
          2130969268,
          2130969269,
          2130969270,
          2130969271,
          2130969274,
          2130969275,
          2130969276,
          2130969277,
          2130969278,
          2130969279,
          2130969280,
          2130969281,
          2130969282,
          2130969436,
          2130969437,
          2130969438,
          2130969464,
          2130969466,
          2130969481,
          2130969483,
          2130969484,
          2130969485,
          2130969512,
          2130969515,
          2130969516,
          2130969517,
          2130969566,
          2130969567,
          2130969622,
          2130969680,
          2130969682,
          2130969683,
          2130969684,
          2130969686,
          2130969687,
          2130969688,
          2130969689,
          2130969700,
          2130969701,
          2130969767,
          2130969768,
          2130969770,
          2130969771,
          2130969807,
          2130969821,
          2130969822,
          2130969823,
          2130969824,
          2130969825,
          2130969826,
          2130969827,
          2130969828,
          2130969829,
          2130969830
  };

  /**
   * idList020 has 12 entries, positions 0 to 11, and ends with the adjacent ids 2130969805 and
   * 2130969806.
   */
  public static final int[] idList020 = {
          2130968649,
          2130968659,
          2130968660,
          2130968662,
          2130968663,
          2130968664,
          2130969097,
          2130969098,
          2130969336,
          2130969417,
          2130969805,
          2130969806
  };

  public static final int[] idList021 = {
          16843065,
          2130969087,
          2130969131,
          2130969349,
          2130969533,
          2130969535,
          2130969779,
          2130969782,
          2130969787
  };

  /**
   * idList022 (16 entries) holds seven consecutive ids, 2130969008 to 2130969014, at positions 2
   * through 8.
   */
  public static final int[] idList022 = {
          2130968657,
          2130968964,
          2130969008,
          2130969009,
          2130969010,
          2130969011,
          2130969012,
          2130969013,
          2130969014,
          2130969090,
          2130969344,
          2130969409,
          2130969429,
          2130969431,
          2130969432,
          2130969495
  };

  /**
   * idList023 pairs one id below 17 million, 16843072, with one above, 2130969147.
   */
  public static final int[] idList023 = {
          16843072,
          2130969147
  };

  /**
   * idList024 (22 entries) holds the seven values of idList060, in the same order, at positions 13
   * through 19. Position k of idList060 therefore matches position k + 13 here; for example,
   * position 3 there and position 16 here both hold 2130969429.
   */
  public static final int[] idList024 = {
          16843039,
          16843040,
          16843840,
          2130968657,
          2130968672,
          2130968673,
          2130968674,
          2130968675,
          2130968676,
          2130968678,
          2130968679,
          2130968680,
          2130969075,
          2130969288,
          2130969289,
          2130969290,
          2130969429,
          2130969431,
          2130969432,
          2130969435,
          2130969521,
          2130969529
  };

  public static final int[] idList025 = {
          2130968625
  };

  public static final int[] idList026 = {
          2130969480,
          2130969532
  };

  /**
   * idList027 (13 entries) shares 2130968869, 2130968870, 2130968872, 2130968873 and 2130968875
   * with idList115. idList115 also has 2130968871 and 2130968874 between them, so the shared
   * values sit at different positions in the two arrays.
   */
  public static final int[] idList027 = {
          16843071,
          16843072,
          2130968721,
          2130968722,
          2130968723,
          2130968725,
          2130968726,
          2130968727,
          2130968869,
          2130968870,
          2130968872,
          2130968873,
          2130968875
  };

  /**
   * idList028 is one id below 17 million followed by the three consecutive ids 2130968741 to
   * 2130968743.
   */
  public static final int[] idList028 = {
          16843016,
          2130968741,
          2130968742,
          2130968743
  };

  /**
   * idList029 has 42 entries, positions 0 to 41; position 40 holds 2130969702 and position 41
   * holds 2130969717. Positions 37 and 38, 2130969521 and 2130969529, are the pair that makes up
   * all of idList083.
   */
  public static final int[] idList029 = {
          16842804,
          16842901,
          16842904,
          16842923,
          16843039,
          16843087,
          16843237,
          2130968747,
          2130968748,
          2130968752,
          2130968753,
          2130968756,
          2130968757,
          2130968758,
          2130968760,
          2130968761,
          2130968762,
          2130968763,
          2130968764,
          2130968765,
          2130968766,
          2130968771,
          2130968772,
          2130968773,
          2130968775,
          2130968791,
          2130968792,
          2130968793,
          2130968794,
          2130968795,
          2130968796,
          2130968797,
          2130968978,
          2130969088,
          2130969101,
          2130969105,
          2130969498,
          2130969521,
          2130969529,
          2130969537,
          2130969702,
          2130969717
  };

  /**
   * idList030 (7 entries) shares 2130969518 and 2130969548 with idList075.
   */
  public static final int[] idList030 = {
          2130968746,
          2130968767,
          2130968768,
          2130968769,
          2130969518,
          2130969547,
          2130969548
  };

  public static final int[] idList031 = {
          2130969132,
          2130969134,
          2130969135
  };

  public static final int[] idList032 = {
          2130968787,
          2130968790
  };

  /**
   * The middle entry of idList033, 2130969319, is the single entry of idList107.
   */
  public static final int[] idList033 = {
          2130968788,
          2130969319,
          2130969519
  };

  /**
   * idList034 has 24 entries, with eight consecutive ids, 2130968993 to 2130969000, at positions 4
   * through 11.
   */
  public static final int[] idList034 = {
          2130968802,
          2130968803,
          2130968804,
          2130968876,
          2130968993,
          2130968994,
          2130968995,
          2130968996,
          2130968997,
          2130968998,
          2130968999,
          2130969000,
          2130969007,
          2130969071,
          2130969339,
          2130969506,
          2130969508,
          2130969598,
          2130969747,
          2130969749,
          2130969750,
          2130969757,
          2130969760,
          2130969766
  };

  public static final int[] idList035 = {
          2130969196,
          2130969197
  };

  /**
   * idList036 is three ids below 17 million followed by two above. Its first, 16843173, also opens
   * idList058 and appears in idList098.
   */
  public static final int[] idList036 = {
          16843173,
          16843551,
          16844359,
          2130968626,
          2130969182
  };

  /**
   * Three of the four values in idList037 reappear in idList079; only 2130968720 does not.
   */
  public static final int[] idList037 = {
          16843015,
          2130968709,
          2130968719,
          2130968720
  };

  /**
   * idList038 has 124 entries: the first 27 are below 17 million and the remaining 97 above 2.13
   * billion. Its first large id, 2130968630, is therefore at position 27.
   */
  public static final int[] idList038 = {
          16842948,
          16842960,
          16842972,
          16842996,
          16842997,
          16842999,
          16843000,
          16843001,
          16843002,
          16843039,
          16843040,
          16843071,
          16843072,
          16843551,
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843701,
          16843702,
          16843770,
          16843840,
          2130968630,
          2130968631,
          2130968666,
          2130968667,
          2130968668,
          2130968740,
          2130968858,
          2130968859,
          2130968944,
          2130969040,
          2130969041,
          2130969042,
          2130969043,
          2130969044,
          2130969045,
          2130969046,
          2130969047,
          2130969048,
          2130969049,
          2130969050,
          2130969051,
          2130969052,
          2130969054,
          2130969055,
          2130969056,
          2130969057,
          2130969058,
          2130969078,
          2130969198,
          2130969199,
          2130969200,
          2130969201,
          2130969202,
          2130969203,
          2130969204,
          2130969205,
          2130969206,
          2130969207,
          2130969208,
          2130969209,
          2130969210,
          2130969211,
          2130969212,
          2130969213,
          2130969214,
          2130969215,
          2130969216,
          2130969217,
          2130969218,
          2130969219,
          2130969220,
          2130969221,
          2130969222,
          2130969223,
          2130969224,
          2130969225,
          2130969226,
          2130969227,
          2130969228,
          2130969229,
          2130969230,
          2130969231,
          2130969232,
          2130969233,
          2130969234,
          2130969235,
          2130969236,
          2130969237,
          2130969238,
          2130969239,
          2130969240,
          2130969241,
          2130969242,
          2130969243,
          2130969245,
          2130969246,
          2130969247,
          2130969248,
          2130969249,
          2130969250,
          2130969251,
          2130969252,
          2130969253,
          2130969256,
          2130969261,
          2130969399,
          2130969400,
          2130969444,
          2130969451,
          2130969457,
          2130969475,
          2130969476,
          2130969477,
          2130969790,
          2130969792,
          2130969794,
          2130969812
  };

  /**
   * idList039 has 115 entries. Like idList038, it contains the unbroken run 2130969198 through
   * 2130969243.
   */
  public static final int[] idList039 = {
          16842948,
          16842965,
          16842966,
          16842967,
          16842968,
          16842969,
          16842972,
          16842996,
          16842997,
          16842998,
          16842999,
          16843000,
          16843001,
          16843002,
          16843039,
          16843040,
          16843071,
          16843072,
          16843699,
          16843700,
          16843701,
          16843702,
          16843840,
          16844091,
          16844092,
          2130968666,
          2130968667,
          2130968668,
          2130968740,
          2130968779,
          2130968780,
          2130968781,
          2130968782,
          2130968783,
          2130968855,
          2130968858,
          2130968859,
          2130969040,
          2130969041,
          2130969042,
          2130969043,
          2130969044,
          2130969045,
          2130969046,
          2130969047,
          2130969048,
          2130969049,
          2130969050,
          2130969051,
          2130969052,
          2130969054,
          2130969055,
          2130969056,
          2130969057,
          2130969058,
          2130969078,
          2130969190,
          2130969198,
          2130969199,
          2130969200,
          2130969201,
          2130969202,
          2130969203,
          2130969204,
          2130969205,
          2130969206,
          2130969207,
          2130969208,
          2130969209,
          2130969210,
          2130969211,
          2130969212,
          2130969213,
          2130969214,
          2130969215,
          2130969216,
          2130969217,
          2130969218,
          2130969219,
          2130969220,
          2130969221,
          2130969222,
          2130969223,
          2130969224,
          2130969225,
          2130969226,
          2130969227,
          2130969228,
          2130969229,
          2130969230,
          2130969231,
          2130969232,
          2130969233,
          2130969234,
          2130969235,
          2130969236,
          2130969237,
          2130969238,
          2130969239,
          2130969240,
          2130969241,
          2130969242,
          2130969243,
          2130969245,
          2130969246,
          2130969247,
          2130969248,
          2130969249,
          2130969250,
          2130969251,
          2130969252,
          2130969253,
          2130969256,
          2130969257,
          2130969261
  };

  public static final int[] idList040 = {
          2130968861,
          2130969456
  };

  /**
   * idList041 (122 entries) resembles idList038 but differs from it. Among other gaps, its run
   * from 2130969198 to 2130969243 skips 2130969216 and 2130969239, so from those points on, equal
   * ids sit at different positions in the two arrays.
   */
  public static final int[] idList041 = {
          16842948,
          16842960,
          16842972,
          16842996,
          16842997,
          16842999,
          16843000,
          16843001,
          16843002,
          16843039,
          16843040,
          16843071,
          16843072,
          16843189,
          16843190,
          16843551,
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843701,
          16843702,
          16843770,
          16843840,
          2130968630,
          2130968631,
          2130968666,
          2130968667,
          2130968668,
          2130968740,
          2130968854,
          2130968858,
          2130968859,
          2130968924,
          2130968944,
          2130969040,
          2130969041,
          2130969042,
          2130969043,
          2130969044,
          2130969045,
          2130969046,
          2130969047,
          2130969048,
          2130969049,
          2130969050,
          2130969051,
          2130969052,
          2130969054,
          2130969055,
          2130969056,
          2130969057,
          2130969058,
          2130969078,
          2130969198,
          2130969199,
          2130969200,
          2130969201,
          2130969202,
          2130969203,
          2130969204,
          2130969205,
          2130969206,
          2130969207,
          2130969208,
          2130969209,
          2130969210,
          2130969211,
          2130969212,
          2130969213,
          2130969214,
          2130969215,
          2130969217,
          2130969218,
          2130969219,
          2130969220,
          2130969221,
          2130969222,
          2130969223,
          2130969224,
          2130969225,
          2130969226,
          2130969227,
          2130969228,
          2130969229,
          2130969230,
          2130969231,
          2130969232,
          2130969233,
          2130969234,
          2130969235,
          2130969236,
          2130969237,
          2130969238,
          2130969240,
          2130969241,
          2130969242,
          2130969243,
          2130969245,
          2130969246,
          2130969247,
          2130969248,
          2130969249,
          2130969250,
          2130969251,
          2130969252,
          2130969253,
          2130969256,
          2130969261,
          2130969399,
          2130969400,
          2130969444,
          2130969451,
          2130969457,
          2130969477,
          2130969792,
          2130969794
  };

  public static final int[] idList042 = {
          2130969181,
          2130969596
  };

  /**
   * idList043 (7 entries) begins with 16842931, the only value of idList002.
   */
  public static final int[] idList043 = {
          16842931,
          2130969193,
          2130969194,
          2130969195,
          2130969244,
          2130969254,
          2130969255
  };

  /**
   * idList044 (11 entries) runs 2130968901 to 2130968906 and then 2130968908 to 2130968910,
   * skipping 2130968907; that id appears in idList001 instead.
   */
  public static final int[] idList044 = {
          2130968639,
          2130968901,
          2130968902,
          2130968903,
          2130968904,
          2130968905,
          2130968906,
          2130968908,
          2130968909,
          2130968910,
          2130969346
  };

  public static final int[] idList045 = {
          2130968637,
          2130968638,
          2130968665,
          2130968810,
          2130968949,
          2130969074,
          2130969565,
          2130969725
  };

  /**
   * idList046 holds only 2130968964, the widely shared id listed with idList011.
   */
  public static final int[] idList046 = {
          2130968964
  };

  public static final int[] idList047 = {
          2130968801,
          2130968964,
          2130969001,
          2130969088,
          2130969537,
          2130969541
  };

  /**
   * idList048 is {2130968670, 2130968671}, and its first element is the only value of idList050.
   */
  public static final int[] idList048 = {
          2130968670,
          2130968671
  };

  /**
   * idList049 (17 entries) has a single id below 17 million, 16842766, at position 0. That id also
   * occurs in idList089, idList090, idList116 and idList130.
   */
  public static final int[] idList049 = {
          16842766,
          2130968657,
          2130968658,
          2130968684,
          2130968964,
          2130968978,
          2130969015,
          2130969016,
          2130969088,
          2130969099,
          2130969338,
          2130969471,
          2130969498,
          2130969521,
          2130969529,
          2130969537,
          2130969802
  };

  public static final int[] idList050 = {
          2130968670
  };

  public static final int[] idList051 = {
          2130969164,
          2130969266
  };

  /**
   * idList052 is seven consecutive ids from 2130969061, so while it stays unchanged, position k
   * holds 2130969061 + k; position 6 holds 2130969067.
   */
  public static final int[] idList052 = {
          2130969061,
          2130969062,
          2130969063,
          2130969064,
          2130969065,
          2130969066,
          2130969067
  };

  /**
   * idList053 has 10 entries: five below 17 million, then five above 2.13 billion.
   */
  public static final int[] idList053 = {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130969059,
          2130969068,
          2130969069,
          2130969070,
          2130969799
  };

  public static final int[] idList054 = {
          16843017,
          16843264,
          2130969072
  };

  /**
   * idList055 and idList056 differ only by 16842960, at position 1 of idList055. Without it,
   * 16842961 moves from position 2 in idList055 to position 1 in idList056.
   */
  public static final int[] idList055 = {
          16842755,
          16842960,
          16842961
  };

  public static final int[] idList056 = {
          16842755,
          16842961
  };

  /**
   * idList057 holds 12 ids, every one below 17 million.
   */
  public static final int[] idList057 = {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051
  };

  public static final int[] idList058 = {
          16843173,
          16844052
  };

  /**
   * idList059 (14 entries) has the consecutive ids 2130969125 to 2130969128 at positions 5 through
   * 8.
   */
  public static final int[] idList059 = {
          2130968628,
          2130968681,
          2130968703,
          2130968877,
          2130968898,
          2130969125,
          2130969126,
          2130969127,
          2130969128,
          2130969427,
          2130969500,
          2130969501,
          2130969503,
          2130969814
  };

  /**
   * idList060 has seven entries, all found in idList024 at a fixed offset of 13 positions.
   */
  public static final int[] idList060 = {
          2130969288,
          2130969289,
          2130969290,
          2130969429,
          2130969431,
          2130969432,
          2130969435
  };

  /**
   * idList061 (19 entries) has ids below 17 million at positions 0 to 11. idList134 repeats
   * positions 1 to 11 as its positions 0 to 10, then ends with 2130969790 instead of this array's
   * larger ids.
   */
  public static final int[] idList061 = {
          16843551,
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130968900,
          2130969073,
          2130969399,
          2130969401,
          2130969790,
          2130969792,
          2130969794
  };

  /**
   * idList062 and idList064, 21 entries each, agree on positions 0 to 15 and then diverge.
   * Position 16 holds 2130969816 here but 2130969815 there, and position 20 holds 2130969820 here
   * against 2130969819 there.
   */
  public static final int[] idList062 = {
          16843551,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130968900,
          2130969073,
          2130969399,
          2130969401,
          2130969792,
          2130969794,
          2130969816,
          2130969817,
          2130969818,
          2130969819,
          2130969820
  };

  /**
   * idList063 (12 entries) has the consecutive ids 2130969446 to 2130969449 at positions 6 through
   * 9.
   */
  public static final int[] idList063 = {
          2130968900,
          2130968944,
          2130969073,
          2130969179,
          2130969401,
          2130969444,
          2130969446,
          2130969447,
          2130969448,
          2130969449,
          2130969549,
          2130969792
  };

  /**
   * The tail of idList064 is five consecutive ids, 2130969815 to 2130969819, at positions 16 to
   * 20. The matching positions of idList062 are each one higher.
   */
  public static final int[] idList064 = {
          16843551,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130968900,
          2130969073,
          2130969399,
          2130969401,
          2130969792,
          2130969794,
          2130969815,
          2130969816,
          2130969817,
          2130969818,
          2130969819
  };

  public static final int[] idList065 = {
          2130969073,
          2130969401,
          2130969402,
          2130969403,
          2130969419,
          2130969421,
          2130969422,
          2130969796,
          2130969797,
          2130969798,
          2130969809,
          2130969810,
          2130969811
  };

  /**
   * idList066 has 76 entries: 9 below 17 million at positions 0 to 8, then 67 above. Its run from
   * 2130969198 skips 2130969232, so 2130969231 is followed directly by 2130969233.
   */
  public static final int[] idList066 = {
          16842948,
          16842996,
          16842997,
          16842999,
          16843000,
          16843001,
          16843002,
          16843701,
          16843702,
          2130968666,
          2130968667,
          2130968668,
          2130968740,
          2130968858,
          2130968859,
          2130969078,
          2130969198,
          2130969199,
          2130969200,
          2130969201,
          2130969202,
          2130969203,
          2130969204,
          2130969205,
          2130969206,
          2130969207,
          2130969208,
          2130969209,
          2130969210,
          2130969211,
          2130969212,
          2130969213,
          2130969214,
          2130969215,
          2130969216,
          2130969217,
          2130969218,
          2130969219,
          2130969220,
          2130969221,
          2130969222,
          2130969223,
          2130969224,
          2130969225,
          2130969226,
          2130969227,
          2130969228,
          2130969229,
          2130969230,
          2130969231,
          2130969233,
          2130969234,
          2130969235,
          2130969236,
          2130969237,
          2130969238,
          2130969239,
          2130969240,
          2130969241,
          2130969242,
          2130969243,
          2130969245,
          2130969246,
          2130969247,
          2130969248,
          2130969249,
          2130969250,
          2130969251,
          2130969252,
          2130969253,
          2130969256,
          2130969261,
          2130969337,
          2130969341,
          2130969348,
          2130969352
  };

  /**
   * idList067 has nine entries: five ids below 17 million, then four above.
   */
  public static final int[] idList067 = {
          16842927,
          16842948,
          16843046,
          16843047,
          16843048,
          2130968930,
          2130968935,
          2130969342,
          2130969536
  };

  /**
   * All four entries of idList068 are below 17 million; its first, 16842931, is shared with
   * idList002.
   */
  public static final int[] idList068 = {
          16842931,
          16842996,
          16842997,
          16843137
  };

  public static final int[] idList069 = {
          2130969129,
          2130969133
  };

  public static final int[] idList070 = {
          16843436,
          16843437
  };

  /**
   * idList071 is the four consecutive ids 2130968650 to 2130968653.
   */
  public static final int[] idList071 = {
          2130968650,
          2130968651,
          2130968652,
          2130968653
  };

  /**
   * idList072 is the six consecutive ids 2130969291 to 2130969296.
   */
  public static final int[] idList072 = {
          2130969291,
          2130969292,
          2130969293,
          2130969294,
          2130969295,
          2130969296
  };

  /**
   * idList073 is two ids below 17 million followed by the four consecutive ids 2130969542 to
   * 2130969545.
   */
  public static final int[] idList073 = {
          16843296,
          16843916,
          2130969542,
          2130969543,
          2130969544,
          2130969545
  };

  /**
   * In idList074 (22 entries), positions 1 to 4 hold 16843191 to 16843194, which are also the
   * first four entries of idList077.
   */
  public static final int[] idList074 = {
          16842964,
          16843191,
          16843192,
          16843193,
          16843194,
          16843237,
          2130968657,
          2130968658,
          2130968885,
          2130968964,
          2130969100,
          2130969102,
          2130969103,
          2130969104,
          2130969106,
          2130969107,
          2130969498,
          2130969521,
          2130969529,
          2130969599,
          2130969600,
          2130969765
  };

  /**
   * idList075 has three entries, and its last two are shared with idList030.
   */
  public static final int[] idList075 = {
          2130968745,
          2130969518,
          2130969548
  };

  /**
   * idList076 (10 entries) ends with 2130969833, the largest value in any array here. It is still
   * below Integer.MAX_VALUE (2147483647), so every literal fits an int without overflow.
   */
  public static final int[] idList076 = {
          16843277,
          2130968914,
          2130968915,
          2130968916,
          2130968917,
          2130969415,
          2130969482,
          2130969831,
          2130969832,
          2130969833
  };

  /**
   * idList077 has 10 entries; positions 0 to 3 match positions 1 to 4 of idList074, and its six
   * larger ids follow.
   */
  public static final int[] idList077 = {
          16843191,
          16843192,
          16843193,
          16843194,
          2130969145,
          2130969157,
          2130969158,
          2130969165,
          2130969166,
          2130969170
  };

  /**
   * idList078 (13 entries) holds 2130968747 and then 2130968749 to 2130968752, skipping
   * 2130968748.
   */
  public static final int[] idList078 = {
          16843237,
          2130968724,
          2130968747,
          2130968749,
          2130968750,
          2130968751,
          2130968752,
          2130969498,
          2130969521,
          2130969529,
          2130969590,
          2130969599,
          2130969600
  };

  /**
   * idList079 (11 entries) contains both values of idList082: 2130968719 at position 5 and
   * 2130969803 at position 10, its last.
   */
  public static final int[] idList079 = {
          16843015,
          2130968709,
          2130968711,
          2130968713,
          2130968714,
          2130968719,
          2130968739,
          2130968754,
          2130968980,
          2130968986,
          2130969803
  };

  public static final int[] idList080 = {
          2130969591,
          2130969592
  };

  public static final int[] idList081 = {
          2130968931,
          2130968933,
          2130968934,
          2130968936,
          2130969187
  };

  /**
   * The second entry of idList082, 2130969803, is the only entry of idList125.
   */
  public static final int[] idList082 = {
          2130968719,
          2130969803
  };

  /**
   * idList083 is the pair 2130969521, 2130969529. The same pair occurs side by side in idList024,
   * idList029, idList049, idList074, idList078, idList101, idList115, idList118 and idList130.
   */
  public static final int[] idList083 = {
          2130969521,
          2130969529
  };

  /**
   * idList084 is two runs of three consecutive ids: 2130969728 to 2130969730 and 2130969783 to
   * 2130969785.
   */
  public static final int[] idList084 = {
          2130969728,
          2130969729,
          2130969730,
          2130969783,
          2130969784,
          2130969785
  };

  /**
   * idList085 and idList086 differ only at position 0 (16843958 here, 16842804 there); positions 1
   * and 2 hold the same ids.
   */
  public static final int[] idList085 = {
          16843958,
          16844159,
          2130969265
  };

  public static final int[] idList086 = {
          16842804,
          16844159,
          2130969265
  };

  public static final int[] idList087 = {
          2130968789,
          2130969180
  };

  public static final int[] idList088 = {
          2130969284,
          2130969286,
          2130969409,
          2130969608,
          2130969748
  };

  /**
   * idList089 holds six ids, each below 17 million, starting with 16842766.
   */
  public static final int[] idList089 = {
          16842766,
          16842960,
          16843156,
          16843230,
          16843231,
          16843232
  };

  /**
   * idList090 has 47 entries, positions 0 to 46. The first 13 are below 17 million, so its first
   * larger id, 2130968592, sits at position 13.
   */
  public static final int[] idList090 = {
          16842754,
          16842766,
          16842960,
          16843014,
          16843156,
          16843230,
          16843231,
          16843233,
          16843234,
          16843235,
          16843236,
          16843237,
          16843375,
          2130968592,
          2130968612,
          2130968614,
          2130968615,
          2130968616,
          2130968617,
          2130968627,
          2130968862,
          2130968938,
          2130968939,
          2130968940,
          2130969106,
          2130969107,
          2130969114,
          2130969116,
          2130969117,
          2130969118,
          2130969142,
          2130969172,
          2130969173,
          2130969174,
          2130969175,
          2130969177,
          2130969418,
          2130969534,
          2130969612,
          2130969613,
          2130969614,
          2130969718,
          2130969719,
          2130969762,
          2130969763,
          2130969764,
          2130969773
  };

  /**
   * idList091 (11 entries) has seven ids below 17 million, including the consecutive run 16843052
   * to 16843057 at positions 1 through 6.
   */
  public static final int[] idList091 = {
          16842926,
          16843052,
          16843053,
          16843054,
          16843055,
          16843056,
          16843057,
          2130969176,
          2130969178,
          2130969470,
          2130969601
  };

  /**
   * idList092 is six consecutive ids, 2130969353 to 2130969358.
   */
  public static final int[] idList092 = {
          2130969353,
          2130969354,
          2130969355,
          2130969356,
          2130969357,
          2130969358
  };

  public static final int[] idList093 = {
          2130968630,
          2130968631,
          2130968944,
          2130969398,
          2130969400,
          2130969444,
          2130969475,
          2130969476,
          2130969477,
          2130969792
  };

  public static final int[] idList094 = {
          2130969420,
          2130969423
  };

  public static final int[] idList095 = {
          2130968634,
          2130968899,
          2130969190,
          2130969359,
          2130969399,
          2130969538
  };

  public static final int[] idList096 = {
          2130968918,
          2130969191
  };

  /**
   * idList097 is the three consecutive ids 2130969654 to 2130969656.
   */
  public static final int[] idList097 = {
          2130969654,
          2130969655,
          2130969656
  };

  public static final int[] idList098 = {
          16843093,
          16843097,
          16843173,
          2130969287,
          2130969521
  };

  /**
   * idList099 has 14 entries, positions 0 to 13; its first two ids, 2130968657 and 2130968964,
   * also open idList022.
   */
  public static final int[] idList099 = {
          2130968657,
          2130968964,
          2130969143,
          2130969144,
          2130969149,
          2130969150,
          2130969154,
          2130969155,
          2130969156,
          2130969168,
          2130969169,
          2130969170,
          2130969185,
          2130969343
  };

  public static final int[] idList100 = {
          2130969081,
          2130969152,
          2130969345,
          2130969429,
          2130969435
  };

  /**
   * idList101 has 35 entries, positions 0 to 34. The first four are below 17 million, so
   * 2130968687 is at position 4.
   */
  public static final int[] idList101 = {
          16842931,
          16842964,
          16842973,
          16843039,
          2130968687,
          2130968933,
          2130968934,
          2130968955,
          2130968964,
          2130969081,
          2130969144,
          2130969146,
          2130969148,
          2130969149,
          2130969150,
          2130969151,
          2130969156,
          2130969157,
          2130969158,
          2130969159,
          2130969160,
          2130969161,
          2130969162,
          2130969163,
          2130969167,
          2130969170,
          2130969171,
          2130969343,
          2130969521,
          2130969529,
          2130969602,
          2130969603,
          2130969604,
          2130969605,
          2130969774
  };

  public static final int[] idList102 = {
          2130968786,
          2130969652
  };

  /**
   * idList103 (19 entries) ends with two consecutive runs, 2130969573 to 2130969577 and 2130969775
   * to 2130969777.
   */
  public static final int[] idList103 = {
          2130968640,
          2130968941,
          2130968942,
          2130968943,
          2130969264,
          2130969333,
          2130969340,
          2130969404,
          2130969413,
          2130969425,
          2130969499,
          2130969573,
          2130969574,
          2130969575,
          2130969576,
          2130969577,
          2130969775,
          2130969776,
          2130969777
  };

  public static final int[] idList104 = {
          16843126,
          16843465,
          2130969426
  };

  public static final int[] idList105 = {
          2130969587
  };

  /**
   * Each of the five ids in idList106 (16842972, 16843551, 2130969232, 2130969399, 2130969812)
   * also appears in idList038.
   */
  public static final int[] idList106 = {
          16842972,
          16843551,
          2130969232,
          2130969399,
          2130969812
  };

  /**
   * idList107 holds 2130969319 alone, the same id as the middle entry of idList033.
   */
  public static final int[] idList107 = {
          2130969319
  };

  public static final int[] idList108 = {
          2130969350,
          2130969804
  };

  public static final int[] idList109 = {
          2130969428,
          2130969434
  };

  /**
   * idList110 (12 entries) has the consecutive ids 2130969017 to 2130969021 at positions 3 through
   * 7.
   */
  public static final int[] idList110 = {
          16842948,
          16842987,
          16842993,
          2130969017,
          2130969018,
          2130969019,
          2130969020,
          2130969021,
          2130969192,
          2130969497,
          2130969554,
          2130969579
  };

  public static final int[] idList111 = {
          2130969137
  };

  public static final int[] idList112 = {
          2130968677
  };

  public static final int[] idList113 = {
          16842970,
          16843039,
          16843296,
          16843364,
          2130968791,
          2130968852,
          2130968920,
          2130969076,
          2130969119,
          2130969189,
          2130969478,
          2130969479,
          2130969510,
          2130969511,
          2130969606,
          2130969618,
          2130969813
  };

  /**
   * idList114 (10 entries) runs 2130968880 to 2130968884 and then 2130968886 to 2130968890,
   * skipping 2130968885; that id appears in idList074.
   */
  public static final int[] idList114 = {
          2130968880,
          2130968881,
          2130968882,
          2130968883,
          2130968884,
          2130968886,
          2130968887,
          2130968888,
          2130968889,
          2130968890
  };

  public static final int[] idList115 = {
          2130968869,
          2130968870,
          2130968871,
          2130968872,
          2130968873,
          2130968874,
          2130968875,
          2130969521,
          2130969529,
          2130969599,
          2130969600
  };

  public static final int[] idList116 = {
          16842766,
          16842788,
          16843078,
          16843486,
          16843487,
          2130969079,
          2130969080,
          2130969183,
          2130969184,
          2130969726,
          2130969727,
          2130969731,
          2130969732,
          2130969733,
          2130969737,
          2130969738,
          2130969739,
          2130969743,
          2130969779,
          2130969780,
          2130969781,
          2130969786
  };

  /**
   * idList117 is the three consecutive ids 2130969551 to 2130969553.
   */
  public static final int[] idList117 = {
          2130969551,
          2130969552,
          2130969553
  };

  public static final int[] idList118 = {
          16843039,
          2130968613,
          2130968632,
          2130968654,
          2130968657,
          2130968658,
          2130968964,
          2130969334,
          2130969521,
          2130969529
  };

  public static final int[] idList119 = {
          16842930,
          16843126,
          16843131,
          16843362,
          2130969465
  };

  /**
   * idList120 pairs 16842960 with 2130968860, and the latter is also the first entry of idList136.
   */
  public static final int[] idList120 = {
          16842960,
          2130968860
  };

  /**
   * idList121 repeats idList008 value for value as a separate array object.
   */
  public static final int[] idList121 = {
          16843036,
          16843156,
          16843157,
          16843158,
          16843532,
          16843533
  };

  public static final int[] idList122 = {
          16843161
  };

  public static final int[] idList123 = {
          2130968921
  };

  public static final int[] idList124 = {
          16843044,
          16843045,
          16843074,
          2130969539,
          2130969572,
          2130969620,
          2130969621,
          2130969623,
          2130969734,
          2130969735,
          2130969736,
          2130969778,
          2130969788,
          2130969789
  };

  public static final int[] idList125 = {
          2130969803
  };

  public static final int[] idList126 = {
          16842754,
          16842994,
          16843087
  };

  /**
   * idList127 has 26 entries between 2130969624 and 2130969651 but skips 2130969646 and
   * 2130969648. From position 22 on, entries run ahead of 2130969624 + k: position 22 holds
   * 2130969647, one more than 2130969624 + 22.
   */
  public static final int[] idList127 = {
          2130969624,
          2130969625,
          2130969626,
          2130969627,
          2130969628,
          2130969629,
          2130969630,
          2130969631,
          2130969632,
          2130969633,
          2130969634,
          2130969635,
          2130969636,
          2130969637,
          2130969638,
          2130969639,
          2130969640,
          2130969641,
          2130969642,
          2130969643,
          2130969644,
          2130969645,
          2130969647,
          2130969649,
          2130969650,
          2130969651
  };

  /**
   * idList128 (16 entries) is 12 ids below 17 million followed by four larger ones, and those four
   * are also found in idList018.
   */
  public static final int[] idList128 = {
          16842901,
          16842902,
          16842903,
          16842904,
          16842906,
          16842907,
          16843105,
          16843106,
          16843107,
          16843108,
          16843692,
          16844165,
          2130969060,
          2130969069,
          2130969657,
          2130969712
  };

  public static final int[] idList129 = {
          2130969707
  };

  /**
   * idList130 has exactly 67 entries, positions 0 to 66, which matches the largest constant value,
   * 66. Position 66 holds 2130969617.
   */
  public static final int[] idList130 = {
          16842766,
          16842906,
          16843039,
          16843071,
          16843088,
          16843095,
          16843098,
          2130968692,
          2130968693,
          2130968694,
          2130968695,
          2130968696,
          2130968697,
          2130968698,
          2130968699,
          2130968700,
          2130968701,
          2130968702,
          2130968891,
          2130968892,
          2130968893,
          2130968894,
          2130968895,
          2130968896,
          2130968970,
          2130968971,
          2130968972,
          2130968973,
          2130968974,
          2130968975,
          2130968981,
          2130968982,
          2130968983,
          2130968984,
          2130968985,
          2130968987,
          2130968988,
          2130968992,
          2130969083,
          2130969084,
          2130969085,
          2130969086,
          2130969091,
          2130969092,
          2130969093,
          2130969094,
          2130969439,
          2130969440,
          2130969441,
          2130969442,
          2130969443,
          2130969453,
          2130969454,
          2130969455,
          2130969467,
          2130969468,
          2130969469,
          2130969521,
          2130969529,
          2130969582,
          2130969583,
          2130969584,
          2130969585,
          2130969586,
          2130969615,
          2130969616,
          2130969617
  };

  public static final int[] idList131 = {
          16842804,
          2130968976,
          2130968977
  };

  /**
   * idList132 (30 entries) holds 2130968863 to 2130968868 at positions 5 to 10. The same six
   * consecutive ids are at positions 3 to 8 of idList001.
   */
  public static final int[] idList132 = {
          16842927,
          16843072,
          2130968710,
          2130968799,
          2130968800,
          2130968863,
          2130968864,
          2130968865,
          2130968866,
          2130968867,
          2130968868,
          2130969283,
          2130969285,
          2130969335,
          2130969343,
          2130969407,
          2130969408,
          2130969465,
          2130969607,
          2130969609,
          2130969610,
          2130969747,
          2130969751,
          2130969752,
          2130969753,
          2130969754,
          2130969755,
          2130969756,
          2130969758,
          2130969759
  };

  /**
   * idList133 has eight entries: seven below 17 million, then 2130968657 last.
   */
  public static final int[] idList133 = {
          16842804,
          16842904,
          16842965,
          16842998,
          16843071,
          16843072,
          16843087,
          2130968657
  };

  /**
   * idList134 (12 entries) reuses positions 1 to 11 of idList061 as its positions 0 to 10 and ends
   * with 2130969790 at position 11.
   */
  public static final int[] idList134 = {
          16843552,
          16843553,
          16843554,
          16843555,
          16843556,
          16843557,
          16843558,
          16843559,
          16843560,
          16843770,
          16843840,
          2130969790
  };

  public static final int[] idList135 = {
          16842960,
          2130968647,
          2130968856,
          2130968857,
          2130968959,
          2130969191,
          2130969396,
          2130969444,
          2130969580,
          2130969791,
          2130969793
  };

  public static final int[] idList136 = {
          2130968860,
          2130969491,
          2130969492,
          2130969493,
          2130969494
  };

  /**
   * idList137 begins with 16842752, the smallest value in any array here.
   */
  public static final int[] idList137 = {
          16842752,
          16842970,
          2130969430,
          2130969433,
          2130969724
  };

  public static final int[] idList138 = {
          16842964,
          2130968657,
          2130968658
  };

  /**
   * idList139 holds only 16842948, the id that opens idList038, idList039, idList041, idList066
   * and idList110.
   */
  public static final int[] idList139 = {
          16842948
  };

  /**
   * idList140 is three ids below 17 million. 16842960 also opens idList009 and idList120, and
   * 16842994 opens idList007.
   */
  public static final int[] idList140 = {
          16842960,
          16842994,
          16842995
  };
}
