package unnamed

/** An analytics event the view model tracks as it is. */
data class LogIntent(val event: Any) : BookmarkAction
