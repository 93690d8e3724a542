/*
 * Marker interface for inquiry events; it declares no members.
 */
package unnamed

interface QnaEvent
