/*
 * Marker interface with no members for the movie band's events.
 */
package unnamed

interface MovieBandEvent
