/*
 * Declares twenty distinct int compile-time constants and nothing else, so each reading class gets
 * the values copied in when it is compiled.
 */
package app.res.ids2;

public final class ResourceIds {
    public static final int res1  = 2131623958;
    /**
     * The only value outside the run 2131623936 to 2131623963 that holds the other nineteen;
     * declaration order here does not follow numeric order.
     */
    public static final int res2  = 2131624289;
    public static final int res3  = 2131623948;
    public static final int res4  = 2131623959;
    public static final int res5  = 2131623960;
    public static final int res6  = 2131623961;
    public static final int res7  = 2131623952;
    public static final int res8  = 2131623938;
    public static final int res9  = 2131623953;
    public static final int res10  = 2131623955;
    public static final int res11  = 2131623950;
    public static final int res12  = 2131623951;
    public static final int res13  = 2131623941;
    public static final int res14  = 2131623954;
    public static final int res15  = 2131623949;
    public static final int res16  = 2131623939;
    public static final int res17  = 2131623963;
    public static final int res18  = 2131623957;
    public static final int res19  = 2131623947;
    public static final int res20  = 2131623936;
}
