package unnamed

/** An item of a processing queue. */
interface QueueItem
