/*
 * Describes one video track; every property is nullable, so any may be missing.
 */
package unnamed

data class VideoTrack(
    val id: String?,
    val bitrate: Int?,
    val width: Int?,
    val height: Int?,
    val frameRate: Float?,
    val language: String?,
    val codecs: String?
)
