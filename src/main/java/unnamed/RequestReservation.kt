package unnamed

/**
 * Asks the schedule screen to reserve the live program [item] (ItemLambda kind 15 sends it for an
 * unreserved item with a schedule code; RequestReservationCancel is its counterpart).
 */
data class RequestReservation(val item: Content) : ReservationEvent, ScheduleEvent
