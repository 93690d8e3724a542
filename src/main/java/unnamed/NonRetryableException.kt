package unnamed

/** A failure that must not be retried (the boot config call rethrows it at once). */
open class NonRetryableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
