package unnamed

/** A feed entry that is a short video page. */
data class ShortsVideoEntry(val page: ShortsPageItem) : ShortsEntry
