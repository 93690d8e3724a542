package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Threads named by the chat SDK's prefix and a running number. */
class SdkThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "$prefix-${count.getAndIncrement()}")
}
