package unnamed

/** A page of the legacy watched list; no caller reads its fields. */
class WatchedListResponse
