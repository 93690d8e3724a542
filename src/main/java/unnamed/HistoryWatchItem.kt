package unnamed

/** One entry of the watch history. */
interface HistoryWatchItem
