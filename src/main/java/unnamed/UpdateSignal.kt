package unnamed

/** Wakes the loop that starts the next queued download. */
class UpdateSignal(val value: Int)
