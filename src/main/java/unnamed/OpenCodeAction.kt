/*
 * A player event holding one code string, and equality compares that code.
 */
package unnamed

data class OpenCodeAction(val code: String) : PlayerEvent
