package unnamed

/** The bookmarked channels' category of the channel lists (StateViewModel). */
object BookmarkCategory : CategoryType
