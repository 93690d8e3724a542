/*
 * Genre event carrying a URL string; equality compares that URL.
 */
package unnamed

data class GenreLinkEvent(val url: String) : GenreEvent
