/*
 * Genre event carrying a filter of any type; null is allowed.
 */
package unnamed

data class GenreFilterEvent(val filter: Any?) : GenreEvent
