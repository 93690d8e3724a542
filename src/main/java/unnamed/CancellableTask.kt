package unnamed

/** Work in progress that can be cancelled. */
fun interface CancellableTask {
    fun cancel()
}
