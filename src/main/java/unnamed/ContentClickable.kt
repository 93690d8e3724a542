/*
 * Marker interface for clickable content; it declares no members.
 */
package unnamed

interface ContentClickable
