/*
 * A piece of rating text with flags for bold and for visibility.
 */
package unnamed

data class RatingTextInfo(val text: String, val isBold: Boolean, val isVisible: Boolean)
