/*
 * Auth-gate event carrying a reservation code, its start time and whether to add it.
 */
package unnamed

data class ExecuteReservation(
    val code: String,
    val startTime: Long,
    val shouldAdd: Boolean,
) : AuthGateEvent {
    override fun toString(): String {
        return "ExecuteReservation(code=$code, startTime=$startTime, shouldAdd=$shouldAdd)"
    }
}
