// coreC: small helpers the compiled code calls: a view binding's missing-view failure, named worker threads, text search and message templates.
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object ThrowHelper {
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}

class ThreadFactoryHelper(private val namePrefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "$namePrefix-${count.incrementAndGet()}")
}

object StringSearch {
    @JvmStatic fun containsText(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}

object StringTemplates {
    @JvmStatic fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
