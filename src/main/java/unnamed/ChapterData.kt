package unnamed

/** The chapter marks of an episode, in the player's time unit; a missing mark is null. */
data class ChapterData(
    val introEnd: Long?,
    val openingStart: Long?,
    val openingEnd: Long?,
    val endingStart: Long?,
)
