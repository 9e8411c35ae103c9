/*
 * Root marker interface with no members; SubMarker and Tag extend it.
 */
package app.marker

interface Marker
