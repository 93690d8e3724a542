/*
 * An event holding a type and a code, compared by value.
 */
package unnamed

data class ModalMoreEvent(val type: String, val code: String)
