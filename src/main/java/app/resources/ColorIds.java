/*
 * Defines named int constants whose values each equal the digits in their own field name, so other
 * classes can use these numbers by name instead of by literal. Every field is public, static and
 * final with a literal initializer, which makes each one a compile-time constant.
 */
package app.resources;

/**
 * The class is final so it cannot be subclassed, but with no declared constructor Java still
 * supplies a public no-argument one; an instance would carry no state.
 */
public final class ColorIds {
    /**
     * As constant expressions these values are copied by javac into every class that reads them,
     * so a changed number here takes effect there only once those classes are recompiled.
     */
    public static final int res_2131100535 = 2131100535;
    public static final int res_2131100493 = 2131100493;
    public static final int res_2131100448 = 2131100448;
    public static final int res_2131100530 = 2131100530;
    public static final int res_2131100463 = 2131100463;
    public static final int res_2131100425 = 2131100425;
    public static final int res_2131100533 = 2131100533;
    public static final int res_2131100485 = 2131100485;
    public static final int res_2131100449 = 2131100449;
    public static final int res_2131100451 = 2131100451;
    public static final int res_2131100483 = 2131100483;
    public static final int res_2131100459 = 2131100459;
    public static final int res_2131100436 = 2131100436;
    public static final int res_2131100408 = 2131100408;
    public static final int res_2131100523 = 2131100523;
    public static final int res_2131100494 = 2131100494;
    public static final int res_2131100492 = 2131100492;

    /**
     * Fields are not in numeric order, for instance 2131100535 is declared before 2131100493, and
     * the blank lines between some fields carry no meaning, so nothing should rely on declaration
     * position.
     */
    public static final int res_2131100438 = 2131100438;

    public static final int res_2131100441 = 2131100441;
    public static final int res_2131100432 = 2131100432;
    public static final int res_2131100482 = 2131100482;
    public static final int res_2131100433 = 2131100433;
    public static final int res_2131100527 = 2131100527;
    public static final int res_2131100534 = 2131100534;
    public static final int res_2131100475 = 2131100475;
    public static final int res_2131100510 = 2131100510;
    public static final int res_2131100419 = 2131100419;
    public static final int res_2131100469 = 2131100469;
    public static final int res_2131100509 = 2131100509;
    public static final int res_2131100502 = 2131100502;
    public static final int res_2131100524 = 2131100524;
    public static final int res_2131100439 = 2131100439;
    public static final int res_2131100465 = 2131100465;
    public static final int res_2131100429 = 2131100429;
    public static final int res_2131100474 = 2131100474;

    public static final int res_2131100486 = 2131100486;

    public static final int res_2131100507 = 2131100507;

    public static final int res_2131100536 = 2131100536;

    public static final int res_2131100470 = 2131100470;
    public static final int res_2131100466 = 2131100466;
    public static final int res_2131100531 = 2131100531;
    public static final int res_2131100516 = 2131100516;
    public static final int res_2131100412 = 2131100412;
    public static final int res_2131100503 = 2131100503;
    public static final int res_2131100460 = 2131100460;
    public static final int res_2131100539 = 2131100539;
    /**
     * This is the largest value in the class and leaves 2147483647 - 2131100541 = 16383106 below
     * the int maximum; a new literal above 2147483647 would not compile as an int.
     */
    public static final int res_2131100541 = 2131100541;
    public static final int res_2131100501 = 2131100501;
    public static final int res_2131100525 = 2131100525;
    public static final int res_2131100444 = 2131100444;
    public static final int res_2131100422 = 2131100422;
    public static final int res_2131100406 = 2131100406;
    public static final int res_2131100467 = 2131100467;
}
