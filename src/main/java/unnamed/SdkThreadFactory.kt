package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Threads named by the chat SDK's prefix and a running number. */
class SdkThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "$prefix-${count.getAndIncrement()}")
}

/** The chat SDK's executors: one named thread each. */
object ExecutorFactory {
    @JvmStatic fun newSingleThreadExecutor(name: String): ExecutorService = Executors.newSingleThreadExecutor(SdkThreadFactory(name))
    @JvmStatic fun newNamedExecutor(name: String): ExecutorService = newSingleThreadExecutor(name)
    @JvmStatic fun create(name: String): ExecutorService = newSingleThreadExecutor(name)
}
