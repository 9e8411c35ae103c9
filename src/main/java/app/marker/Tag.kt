/*
 * Memberless Marker subtype, declared alongside SubMarker in this hierarchy.
 */
package app.marker

interface Tag : Marker
