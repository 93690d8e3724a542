package unnamed

/** A callback that completes once or is cancelled before. */
interface CancelableCallback {
    fun onComplete()
    fun cancel()
}
