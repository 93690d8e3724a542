package unnamed

/** A page of shorts; no caller reads its fields. */
class ShortsListResponse
