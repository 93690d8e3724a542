/*
 * Marker interface for content events; it declares no members.
 */
package unnamed

interface ContentEvent
