/*
 * Wraps one untyped value as a data class with value-based equality.
 */
package unnamed

data class StillCommand(val value: Any?)
