/*
 * Makes threads named from a fixed prefix and a running count, e.g. worker-1, then worker-2.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class ThreadFactoryHelper(private val namePrefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    /**
     * incrementAndGet makes the first thread number 1. It also gives threads created concurrently
     * distinct numbers.
     */
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "$namePrefix-${count.incrementAndGet()}")
}
