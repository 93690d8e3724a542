/*
 * Reservation-list click on a date tab, with an optional item type.
 */
package unnamed

data class DateTabClick(
    val type: ItemId?,
    val date: String,
) : ReservationListClick
