/*
 * Holds the thumbnail URL for a banner image.
 */
package unnamed

data class BannerImageData(
    val thumbnailUrl: String
)
