package unnamed

/** One source a [SuspendingStateCollector] walks in order. */
interface StateSource
