/*
 * Declares an empty class with no members or behavior.
 */
package invite

class InviteSupport
