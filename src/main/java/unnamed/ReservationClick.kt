/*
 * Click on a reservation list item, with an optional item id.
 */
package unnamed

data class ReservationClick(val type: ItemId?, val item: ReservationItem) : ReservationListClick
