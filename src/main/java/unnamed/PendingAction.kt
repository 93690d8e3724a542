package unnamed

/** An action held back until the list has settled: the callback then gets [key] and [payload] (an empty key means none). */
data class PendingAction(val key: String, val payload: Any?)
