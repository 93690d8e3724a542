package unnamed

/** The request a [SuspendingStateCollector] serves. */
interface StateRequest
