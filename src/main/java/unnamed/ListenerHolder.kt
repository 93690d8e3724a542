/*
 * Pairs any listener object, possibly null, with an internal flag.
 */
package unnamed

data class ListenerHolder(val listener: Any?, val isInternal: Boolean)
