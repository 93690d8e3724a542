package unnamed

/** Boot configuration answer; no caller reads its fields. */
class AppBootInfoResponse
