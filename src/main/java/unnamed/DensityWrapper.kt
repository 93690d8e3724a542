/*
 * Forwards every Density member to the delegate and adds a mutex signal that stop() or cancel()
 * releases to wake a waiting coroutine.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class DensityWrapper(private val delegate: Density): Density by delegate {
    private var stopped = false;
    private var cancelled= false
    // Held while waiting; stop() and cancel() release it to wake the waiter
    private val signal = Mutex(false)
    fun cancel() {
        cancelled = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }
    fun stop() {
        stopped = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }
    suspend fun awaitAndReset() {
        signal.lock()
        stopped = false
        cancelled = false
    }
    /**
     * Skips waiting if either flag is already set; otherwise it waits for an unlock, then returns
     * true for stop and false for cancel.
     */
    suspend fun awaitStopped(): Boolean {
        if (!stopped && !cancelled) {
            signal.lock()
            signal.unlock()
        }
        return stopped
    }
}
