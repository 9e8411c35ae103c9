/*
 * Memberless Marker subtype; Task extends it to refine the hierarchy.
 */
package app.marker

interface SubMarker : Marker
