/*
 * Value holder for a reservation's content list and its clicked flag; equals and hashCode both use
 * exactly these two fields, so equal instances always hash alike.
 */
package unnamed

class LiveReservation(
    val contents: List<Any>,
    val isClicked: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveReservation) return false
        if (isClicked != other.isClicked) return false
        if (contents != other.contents) return false
        return true
    }

    override fun hashCode(): Int {
        return isClicked.hashCode() * 31 + contents.hashCode()
    }

    override fun toString(): String {
        return "LiveReservation(isClicked=$isClicked, contents=$contents)"
    }
}
