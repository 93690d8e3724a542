package unnamed

/** A shorts tab request: the media to open and a distinct id so that a repeat still counts. */
data class ShortsRequest(val mediaCode: String?, val shortsInfo: String?, val dismissKey: String?, val dismissValue: String?, val requestId: Int)
