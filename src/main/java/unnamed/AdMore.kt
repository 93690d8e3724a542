/*
 * A ShortsPlayerEvent that carries one URL string, with value-based equality.
 */
package unnamed

data class AdMore(val url: String) : ShortsPlayerEvent
