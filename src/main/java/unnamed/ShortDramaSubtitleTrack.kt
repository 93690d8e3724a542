package unnamed

/** A subtitle track of a stream: its code, name, file URL, whether it is the selected one, its place in the list, language and kind. */
data class ShortDramaSubtitleTrack(
    val code: String,
    val name: String,
    val url: String,
    val isSelected: Boolean,
    val index: Int,
    val lang: String,
    val type: String,
)
