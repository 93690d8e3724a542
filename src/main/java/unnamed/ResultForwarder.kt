package unnamed

/** Hands a downloaded product id, reported by the service, to whoever waits for it. */
class ResultForwarder(val waiter: CancellableWaiter) {
    fun forward(downloadedId: Long?) {
        if (waiter.isActive) {
            waiter.resumeWith(Result.success(downloadedId))
        }
    }
}
