package unnamed

/** An audio track to select: its id, language and label, and where it stands in the player's track groups. */
data class AudioTrackInfo(
    val id: String?,
    val language: String?,
    val label: String?,
    val groupIndex: Int,
    val trackIndex: Int,
)
