package unnamed

/** The sync has ended. */
object DoneSignal
