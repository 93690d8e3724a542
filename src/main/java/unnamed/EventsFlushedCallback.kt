package unnamed

/** Told when the pending events have been flushed. */
interface EventsFlushedCallback
