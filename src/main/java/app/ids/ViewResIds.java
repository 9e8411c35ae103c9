/*
 * Holds five distinct int view id constants, declared out of numeric order, from viewIdRoot
 * (0x7f0800c9) up to viewIdSecondary (0x7f0800d8).
 */
package app.ids;

public final class ViewResIds {
    public static final int viewIdBase = 0x7f0800ca;
    public static final int viewIdPrimary = 0x7f0800d3;
    public static final int viewIdDefault = 0x7f0800cf;
    public static final int viewIdSecondary = 0x7f0800d8;
    public static final int viewIdRoot = 0x7f0800c9;
}
