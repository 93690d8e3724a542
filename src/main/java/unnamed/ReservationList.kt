/*
 * Pairs a list of program items with a Boolean saying whether it is selected.
 */
package unnamed

data class ReservationList(val items: List<ProgramListItem>, val isSelected: Boolean)
