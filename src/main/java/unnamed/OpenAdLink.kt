/*
 * Reservation2 value that carries a single url string.
 */
package unnamed

data class OpenAdLink(
    val url: String
) : Reservation2
