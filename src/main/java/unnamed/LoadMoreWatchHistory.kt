package unnamed

/** The next page of the watch history (the list reached its end). */
data object LoadMoreWatchHistory : WatchHistoryAction
