package unnamed

/** Key identifying an audio track by language, original flag and role. */
data class AudioDistinctKey(
    val language: String?,
    val isOriginal: Boolean,
    val role: AudioRole?,
)
