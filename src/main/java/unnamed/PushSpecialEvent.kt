/*
 * An event that carries only a code string.
 */
package unnamed

data class PushSpecialEvent(val code: String)
