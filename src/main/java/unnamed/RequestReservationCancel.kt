/*
 * Carries one DisplayableLink item as both ReservationEvent and ScheduleEvent.
 */
package unnamed

data class RequestReservationCancel(val item: DisplayableLink) : ReservationEvent, ScheduleEvent
