/*
 * Genre event carrying the clicked content's id; equality compares that id.
 */
package unnamed

data class GenreContentClickEvent(val contentId: String) : GenreEvent
