/*
 * Data event holding a url; toString prints it under the MoveMore name.
 */
package unnamed

data class MoveMoreEvent(val url: String) : Reservation2 {
    override fun toString(): String = "MoveMore(url=$url)"
}
