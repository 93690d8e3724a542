package unnamed

/** Watched list of the legacy history call; no caller reads its fields. */
class HistoryWatchedListResponse
