package unnamed

/** A content the player plays (live, episode, movie…); its chapter data, where it has any, marks the skippable ranges. */
interface MediaContent {
    val chapterData: ChapterData? get() = null
}

/** The chapter marks of an episode, in the player's time unit; a missing mark is null. */
data class ChapterData(
    val introEnd: Long?,
    val openingStart: Long?,
    val openingEnd: Long?,
    val endingStart: Long?,
)
