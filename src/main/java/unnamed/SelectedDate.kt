/*
 * A chosen calendar date as a java.time.LocalDate, with no time.
 */
package unnamed

data class SelectedDate(val date: java.time.LocalDate)
