package unnamed

/** An audio track of the receiver's media, as the cast manager offers it for selection. */
data class CastAudioTrack(
    val id: String?,
    val language: String?,
    val label: String?,
    val accessibilityRole: String?,
    val isSelected: Boolean,
    val role: AudioRole?,
    /** The receiver marks the original audio with the "main" role. */
    val isOriginal: Boolean = false,
)
