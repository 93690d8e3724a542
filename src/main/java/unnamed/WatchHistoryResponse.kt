package unnamed

/** A page of watch history from the BFF; no caller reads its fields. */
class WatchHistoryResponse
