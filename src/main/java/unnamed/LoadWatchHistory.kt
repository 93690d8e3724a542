package unnamed

/** The first load of the watch history. */
data object LoadWatchHistory : WatchHistoryAction
