/*
 * Wraps the lock from PurchaseHistoryScreens.createDefaultConfig in two helpers. withLock locks,
 * runs the block and always unlocks, even if the block throws. tryWithLock tells the block whether
 * the lock was acquired. count reads the counter's AtomicInteger.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SuspendMutexLock(name: String) {
    val mutex = PurchaseHistoryScreens.createDefaultConfig()
    val counter = Counter(11)
    val semaphore = CollectingFlow(BackgroundTaskCoroutine(2, 6, null), 8)

    val count: Int
        get() = (counter.target as AtomicInteger).get()

    suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun <T> tryWithLock(block: suspend (Boolean) -> T): T {
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            // The lock is released only if this call acquired it, so a failed tryLock never
            // unlocks a lock held by someone else.
            if (acquired) {
                mutex.unlock()
            }
        }
    }
}
