package unnamed

/** The tag a [SuspendingStateCollector] is started under. */
interface RequestTag
