package unnamed

/**
 * A call whose result another thread waits for: MultiTaskCallable kind 5 stores the task's
 * [result], then counts down [latch] to release the waiting thread.
 */
class BlockingCall(@JvmField val latch: java.util.concurrent.CountDownLatch? = java.util.concurrent.CountDownLatch(1)) {
    @Volatile
    @JvmField
    var result: Any? = null
}
