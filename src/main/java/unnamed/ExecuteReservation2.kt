/*
 * Holds a reservation code, start time and add flag; prints as ExecuteReservation.
 */
package unnamed

data class ExecuteReservation2(
    val code: String,
    val startTime: Long,
    val shouldAdd: Boolean
) : ReplayClickEvent() {

    override fun toString(): String =
        "ExecuteReservation(code=$code, startTime=$startTime, shouldAdd=$shouldAdd)"
}
