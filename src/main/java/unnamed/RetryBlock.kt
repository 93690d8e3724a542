package unnamed

/** The retry rule of withErrorHandling: an I/O failure is retried, up to [maxAttempts] times. */
class RetryBlock(@JvmField val maxAttempts: Int, private val kind: Int, private val completion: kotlin.coroutines.Continuation<*>?) {
    fun shouldRetry(cause: Throwable, attempt: Long): Boolean = attempt < maxAttempts && cause is java.io.IOException
}
