/*
 * Immutable description of one audio track; only language, label and role lack defaults.
 */
package unnamed

data class AudioTrack(
    val id: String? = null,
    val language: String?,
    val label: String?,
    val channelCount: Int? = null,
    val isOriginal: Boolean = false,
    val role: AudioRole?,
)
