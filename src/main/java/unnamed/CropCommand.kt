/*
 * A crop request holding one untyped value; two requests are equal when their values are equal.
 */
package unnamed

data class CropCommand(val value: Any?)
