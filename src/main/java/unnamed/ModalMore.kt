/*
 * Content action pairing a type string with a code string.
 */
package unnamed

data class ModalMore(
    val type: String,
    val code: String
) : ContentAction
