/*
 * Describes an audio track by format, id, sample rate, channel count, and an optional role and
 * label.
 */
package unnamed

data class Audio(
    val mimeType: String,
    val id: String,
    val sampleRate: Int,
    val channelCount: Int,
    val role: String?,
    val label: String?
)
