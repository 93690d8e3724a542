/*
 * Marker subtype of WebToAppEvent that declares no members of its own.
 */
package unnamed

interface BrazeEvent : WebToAppEvent
