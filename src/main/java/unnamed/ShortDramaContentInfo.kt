package unnamed

// The short drama's episode sheet as the screen shows it, mapped from ShortDramaEpisodeSheetInfo2 (RemoteCallContinuation kind 22).

/** The drama a sheet belongs to, or a content that a detail band links to. */
data class ShortDramaContentInfo(
    val code: String,
    val title: String,
    val imageUrl: String,
    val isAdult: Boolean,
    val isFree: Boolean,
)
