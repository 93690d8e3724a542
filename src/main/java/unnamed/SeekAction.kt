/*
 * A controller action that carries one seek value as a Long.
 */
package unnamed

data class SeekAction(val value: Long) : ControllerAction
