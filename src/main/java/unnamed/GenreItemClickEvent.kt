/*
 * Genre event carrying the clicked item, which must be non-null.
 */
package unnamed

data class GenreItemClickEvent(val item: Any) : GenreEvent
