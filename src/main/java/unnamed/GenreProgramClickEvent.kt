/*
 * Genre event carrying the clicked program's id; equality compares that id.
 */
package unnamed

data class GenreProgramClickEvent(val programId: String) : GenreEvent
