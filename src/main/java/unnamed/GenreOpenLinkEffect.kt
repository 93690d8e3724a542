/*
 * Effect carrying a URL; not a GenreEvent, and equality compares the URL.
 */
package unnamed

data class GenreOpenLinkEffect(val url: String)
