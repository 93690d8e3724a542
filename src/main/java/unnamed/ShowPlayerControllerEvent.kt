/*
 * Singleton event with no data; it is equal only to itself.
 */
package unnamed

data object ShowPlayerControllerEvent
