/*
 * A modal action type; its one case, ModalMore, holds a type and a code.
 */
package unnamed

interface ModalAction {
    data class ModalMore(
        val type: String,
        val code: String,
    ) : ModalAction
}
