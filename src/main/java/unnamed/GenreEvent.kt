/*
 * Marker interface with no members that the genre event types implement.
 */
package unnamed

interface GenreEvent
