/*
 * Holds the qnas list unchanged; toString prints it under the QnAs label.
 */
package unnamed

data class QnAsState(
    val qnas: List<Any>
) {
    override fun toString(): String = "QnAs(qnas=$qnas)"
}
