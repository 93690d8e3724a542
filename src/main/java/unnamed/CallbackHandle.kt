package unnamed

/** Job 25: a callback slot that a source attaches to unless it was cancelled. */
interface CallbackHandle {
    val cancelled: Boolean
    var callback: CallbackSource?
}
