/*
 * Reservation item that carries a code and a start time as a Long.
 */
package unnamed

data class ReserveCancel(
    val code: String,
    val startTime: Long,
) : ReservationItem
