/*
 * Pairs an image URL with an integer size.
 */
package unnamed

data class ShortDramaImage(
    val url: String,
    val size: Int,
)
