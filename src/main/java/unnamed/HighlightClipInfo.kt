package unnamed

/** The highlight band of a game: its type, title, "more" link, clips and the game's date and time. */
data class HighlightClipInfo(
    val value: String,
    val title: String,
    val moreUrl: String,
    val clips: List<SportsHighlightClip>,
    val gameDateTime: Long,
)
