/*
 * An event holding one code string; two are equal when their codes match.
 */
package unnamed

data class ModalSpecial2(val code: String)
