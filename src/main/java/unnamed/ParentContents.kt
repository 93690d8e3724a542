/*
 * A shorts player event carrying a single URL string.
 */
package unnamed

data class ParentContents(val url: String) : ShortsPlayerEvent
