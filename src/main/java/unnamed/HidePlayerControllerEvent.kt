/*
 * Single event instance with no data; any two references compare equal.
 */
package unnamed

data object HidePlayerControllerEvent
