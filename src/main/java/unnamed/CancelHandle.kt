package unnamed

/** A handle that cancels the work it was returned for. */
fun interface CancelHandle {
    fun cancel()
}
