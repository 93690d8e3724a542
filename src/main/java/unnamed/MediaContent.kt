package unnamed

/** A content the player plays (live, episode, movie…); its chapter data, where it has any, marks the skippable ranges. */
interface MediaContent {
    val chapterData: ChapterData? get() = null
}
