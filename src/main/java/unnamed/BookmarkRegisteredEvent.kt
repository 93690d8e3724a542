package unnamed

/** Posted on the app event bus after channels were added to the bookmarks. */
data class BookmarkRegisteredEvent(val codes: List<String>)
