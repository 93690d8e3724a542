/*
 * A content action carrying one code string, compared by value.
 */
package unnamed

data class ModalSpecial(val code: String) : ContentAction
