/*
 * Declares no members, so any type can implement it without adding code.
 */
package unnamed

interface WebBridgeEvent
