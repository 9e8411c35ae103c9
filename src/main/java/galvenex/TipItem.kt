/*
 * Sealed base for the tip entry classes; tag is mutable and ignored by their equals, hashCode and
 * copy.
 */
package galvenex

sealed class TipItem{
    var tag: Int? = null
}
