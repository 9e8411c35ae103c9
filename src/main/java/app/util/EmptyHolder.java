/*
 * Has no members, and NoOpProvider's constructor takes one as its argument.
 */
package app.util;

public final class EmptyHolder {
}
