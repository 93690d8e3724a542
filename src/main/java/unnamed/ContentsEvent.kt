/*
 * Marker interface for contents events; it declares no members.
 */
package unnamed

interface ContentsEvent
