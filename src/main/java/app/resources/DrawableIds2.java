/*
 * Defines a further set of int constants, each initialized to the same number that appears in its
 * field name, all within 2131231051 to 2131231508. No field is computed from another, so the class
 * works purely as a table of named compile-time constants for other classes to reference. The one
 * rule every entry keeps is that its name and its value match.
 */
package app.resources;

/**
 * The class is final and holds only static fields, so an object made through its implicit public
 * constructor would carry no data.
 */
public final class DrawableIds2 {
    /**
     * Because each field is a constant expression it can serve as a case label in a switch, and a
     * switch listing two of these fields with the same value would be rejected as a duplicate
     * label.
     */
    public static final int res_2131231504 = 2131231504;
    public static final int res_2131231401 = 2131231401;
    public static final int res_2131231247 = 2131231247;
    public static final int res_2131231356 = 2131231356;
    public static final int res_2131231326 = 2131231326;
    public static final int res_2131231321 = 2131231321;
    public static final int res_2131231434 = 2131231434;
    public static final int res_2131231207 = 2131231207;
    public static final int res_2131231159 = 2131231159;
    public static final int res_2131231359 = 2131231359;
    public static final int res_2131231242 = 2131231242;
    public static final int res_2131231255 = 2131231255;
    public static final int res_2131231485 = 2131231485;
    public static final int res_2131231164 = 2131231164;
    public static final int res_2131231350 = 2131231350;
    public static final int res_2131231352 = 2131231352;
    public static final int res_2131231319 = 2131231319;
    public static final int res_2131231482 = 2131231482;
    public static final int res_2131231373 = 2131231373;
    /**
     * A name and its value must change together: a field whose name and number differ would still
     * compile, but would break the rule that the name spells out the value.
     */
    public static final int res_2131231123 = 2131231123;
    public static final int res_2131231270 = 2131231270;
    public static final int res_2131231245 = 2131231245;
    public static final int res_2131231203 = 2131231203;
    public static final int res_2131231418 = 2131231418;
    public static final int res_2131231422 = 2131231422;
    public static final int res_2131231484 = 2131231484;
    public static final int res_2131231324 = 2131231324;
    public static final int res_2131231446 = 2131231446;
    /**
     * Although 2131231160 and 2131231161 differ by one, the class defines no relation between
     * neighbouring values, so stepping from one field to another by adding one is not backed by
     * this code.
     */
    public static final int res_2131231160 = 2131231160;
    public static final int res_2131231161 = 2131231161;
    public static final int res_2131231202 = 2131231202;
    public static final int res_2131231420 = 2131231420;
    public static final int res_2131231162 = 2131231162;
    public static final int res_2131231380 = 2131231380;
    public static final int res_2131231154 = 2131231154;
    public static final int res_2131231328 = 2131231328;
    public static final int res_2131231296 = 2131231296;
    public static final int res_2131231322 = 2131231322;
    /**
     * Declaration order is not numeric: 2131231052 comes after larger values such as 2131231504,
     * and the smallest value, 2131231051, is declared much further down, so a search by value must
     * check every field rather than stop early.
     */
    public static final int res_2131231052 = 2131231052;
    public static final int res_2131231329 = 2131231329;
    public static final int res_2131231234 = 2131231234;
    public static final int res_2131231444 = 2131231444;
    public static final int res_2131231208 = 2131231208;
    public static final int res_2131231381 = 2131231381;
    public static final int res_2131231463 = 2131231463;
    public static final int res_2131231503 = 2131231503;
    public static final int res_2131231315 = 2131231315;
    public static final int res_2131231205 = 2131231205;
    public static final int res_2131231155 = 2131231155;
    public static final int res_2131231157 = 2131231157;
    public static final int res_2131231314 = 2131231314;
    public static final int res_2131231152 = 2131231152;

    /**
     * The blank lines that set single fields apart change no scope or grouping; to the compiler
     * every field in the class is an equal sibling.
     */
    public static final int res_2131231432 = 2131231432;

    public static final int res_2131231358 = 2131231358;
    public static final int res_2131231398 = 2131231398;
    public static final int res_2131231330 = 2131231330;
    public static final int res_2131231402 = 2131231402;
    public static final int res_2131231421 = 2131231421;
    public static final int res_2131231201 = 2131231201;
    public static final int res_2131231153 = 2131231153;
    public static final int res_2131231239 = 2131231239;
    public static final int res_2131231280 = 2131231280;
    public static final int res_2131231441 = 2131231441;

    public static final int res_2131231246 = 2131231246;

    public static final int res_2131231180 = 2131231180;
    public static final int res_2131231215 = 2131231215;
    public static final int res_2131231117 = 2131231117;
    public static final int res_2131231168 = 2131231168;
    public static final int res_2131231214 = 2131231214;
    public static final int res_2131231486 = 2131231486;
    public static final int res_2131231306 = 2131231306;
    public static final int res_2131231210 = 2131231210;
    public static final int res_2131231317 = 2131231317;
    /**
     * Code that reads these fields by reflection cannot rely on getDeclaredFields returning them
     * in the order written here, since that method guarantees no particular order.
     */
    public static final int res_2131231506 = 2131231506;
    public static final int res_2131231236 = 2131231236;
    public static final int res_2131231437 = 2131231437;
    public static final int res_2131231403 = 2131231403;
    public static final int res_2131231156 = 2131231156;
    public static final int res_2131231254 = 2131231254;
    public static final int res_2131231477 = 2131231477;
    public static final int res_2131231269 = 2131231269;
    public static final int res_2131231165 = 2131231165;
    public static final int res_2131231287 = 2131231287;
    public static final int res_2131231258 = 2131231258;
    public static final int res_2131231124 = 2131231124;
    public static final int res_2131231377 = 2131231377;
    public static final int res_2131231443 = 2131231443;
    public static final int res_2131231294 = 2131231294;
    public static final int res_2131231173 = 2131231173;
    public static final int res_2131231204 = 2131231204;
    public static final int res_2131231363 = 2131231363;
    public static final int res_2131231256 = 2131231256;
    public static final int res_2131231289 = 2131231289;

    public static final int res_2131231466 = 2131231466;

    public static final int res_2131231213 = 2131231213;
    public static final int res_2131231249 = 2131231249;

    public static final int res_2131231430 = 2131231430;

    public static final int res_2131231169 = 2131231169;

    public static final int res_2131231475 = 2131231475;

    public static final int res_2131231382 = 2131231382;
    public static final int res_2131231166 = 2131231166;
    public static final int res_2131231413 = 2131231413;
    public static final int res_2131231305 = 2131231305;
    public static final int res_2131231244 = 2131231244;
    public static final int res_2131231344 = 2131231344;
    public static final int res_2131231283 = 2131231283;
    public static final int res_2131231224 = 2131231224;
    public static final int res_2131231445 = 2131231445;
    public static final int res_2131231404 = 2131231404;
    public static final int res_2131231361 = 2131231361;
    public static final int res_2131231291 = 2131231291;
    /**
     * Since each name is res_ followed by its value, the name follows directly from the number:
     * 2131231111 gives res_2131231111.
     */
    public static final int res_2131231111 = 2131231111;
    public static final int res_2131231212 = 2131231212;
    public static final int res_2131231163 = 2131231163;
    public static final int res_2131231439 = 2131231439;
    public static final int res_2131231260 = 2131231260;
    public static final int res_2131231338 = 2131231338;
    public static final int res_2131231250 = 2131231250;
    public static final int res_2131231253 = 2131231253;
    public static final int res_2131231388 = 2131231388;
    public static final int res_2131231346 = 2131231346;
    public static final int res_2131231313 = 2131231313;
    public static final int res_2131231494 = 2131231494;
    public static final int res_2131231281 = 2131231281;
    public static final int res_2131231502 = 2131231502;
    public static final int res_2131231471 = 2131231471;
    public static final int res_2131231476 = 2131231476;
    public static final int res_2131231395 = 2131231395;
    public static final int res_2131231209 = 2131231209;

    public static final int res_2131231261 = 2131231261;

    /**
     * This is the largest value in the class, 2147483647 - 2131231508 = 16252139 below the int
     * maximum, so every entry fits a signed int and stays positive.
     */
    public static final int res_2131231508 = 2131231508;

    public static final int res_2131231433 = 2131231433;

    public static final int res_2131231297 = 2131231297;
    public static final int res_2131231390 = 2131231390;

    public static final int res_2131231364 = 2131231364;

    public static final int res_2131231456 = 2131231456;
    public static final int res_2131231238 = 2131231238;
    public static final int res_2131231259 = 2131231259;
    public static final int res_2131231436 = 2131231436;
    public static final int res_2131231285 = 2131231285;
    public static final int res_2131231345 = 2131231345;
    public static final int res_2131231478 = 2131231478;
    public static final int res_2131231286 = 2131231286;
    public static final int res_2131231353 = 2131231353;
    public static final int res_2131231277 = 2131231277;
    public static final int res_2131231310 = 2131231310;
    public static final int res_2131231362 = 2131231362;
    public static final int res_2131231342 = 2131231342;
    public static final int res_2131231158 = 2131231158;
    public static final int res_2131231119 = 2131231119;
    /**
     * This is the smallest value, 457 below the largest, so all entries fall within a span of 458
     * consecutive integers, of which only some are used.
     */
    public static final int res_2131231051 = 2131231051;
    public static final int res_2131231167 = 2131231167;
    public static final int res_2131231293 = 2131231293;

    public static final int res_2131231428 = 2131231428;

    public static final int res_2131231431 = 2131231431;
    public static final int res_2131231473 = 2131231473;
    public static final int res_2131231468 = 2131231468;
    public static final int res_2131231467 = 2131231467;
    /**
     * A new field should follow the same pattern, a public static final int named res_ plus its
     * number and assigned that number, without reusing a value already present if the fields may
     * share one switch.
     */
    public static final int res_2131231327 = 2131231327;
}
