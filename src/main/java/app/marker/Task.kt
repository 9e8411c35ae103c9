/*
 * Memberless interface that is a SubMarker and therefore a Marker.
 */
package app.marker

interface Task : SubMarker
