package unnamed

import androidx.media3.common.util.Consumer
import java.security.GeneralSecurityException
import java.util.concurrent.ExecutorService

/** Case 8 releases a loader's executor by shutting it down; fail throws a key-building error. */
class ErrorCallbacks(val kind: Int) : Consumer<ExecutorService> {
    override fun accept(executor: ExecutorService) {
        executor.shutdown()
    }

    companion object {
        @JvmStatic
        fun fail(message: String): Nothing = throw GeneralSecurityException(message)
    }
}
