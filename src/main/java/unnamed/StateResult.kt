package unnamed

/** What a [SuspendingStateCollector] reports when it ends: its last [value], and whether its coroutine was still [active]. */
data class StateResult(val value: Any?, val active: Boolean)
