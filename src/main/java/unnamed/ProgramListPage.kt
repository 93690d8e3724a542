/*
 * Pairs a page of reservations with a page of notifications.
 */
package unnamed

data class ProgramListPage(val reservations: ReservationList, val notifications: NotificationList)
