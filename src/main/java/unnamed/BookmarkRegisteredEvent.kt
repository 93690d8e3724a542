package unnamed

/** Posted on the app event bus after channels were added to the bookmarks. */
data class BookmarkRegisteredEvent(override val codes: List<String>) : BookmarksChangedEvent
