package unnamed

/** A card's content code, the channel it belongs to, and whether the viewer bookmarked it. */
data class LiveCardData(
    val code: String,
    val channelCode: String?,
    val isBookmarked: Boolean,
)
