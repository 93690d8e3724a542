package unnamed

/** Where a queued chat request came from; tells its request id. */
interface RequestSource {
    fun requestId(): String
}
