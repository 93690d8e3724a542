/*
 * Data class that wraps one untyped value; equality compares that value.
 */
package unnamed

data class UncropCommand(val value: Any?)
