/*
 * Genre event carrying a search keyword; equality compares that keyword.
 */
package unnamed

data class GenreSearchEvent(val keyword: String) : GenreEvent
