package unnamed

/** Bookmarks (or un-bookmarks) the item in [state]. */
data class ItemBookmarkAction(val state: LiveItemState) : BookmarkAction
