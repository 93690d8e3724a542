package unnamed

/** A live program's reservation that the schedule screen asks for (ScheduleEffect.RequestReservation). */
sealed interface ReservationRequest {
    /** A reservation with its time shown: the program's start, title, "HH:mm ~ HH:mm" range and code. */
    data class Scheduled(
        val startTime: Long,
        val title: String,
        val timeRange: String,
        val code: String,
    ) : ReservationRequest

    /** A reservation by code and start time only. */
    data class Simple(val code: String, val startTime: Long) : ReservationRequest
}
