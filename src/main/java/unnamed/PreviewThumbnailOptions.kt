/*
 * Holds two URL strings: a VTT file and a sprite image.
 */
package unnamed

data class PreviewThumbnailOptions(
    val vttUrl: String,
    val spriteImageUrl: String,
)
