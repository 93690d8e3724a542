package unnamed

/** A live screen state that is a channel to play (ActionThunk kind 1 re-prepares a stopped player with it). */
data class BookmarkState(val bookmark: LiveBookmark)
