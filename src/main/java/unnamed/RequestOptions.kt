package unnamed

/** The options a [SuspendingStateCollector] is started with. */
interface RequestOptions
