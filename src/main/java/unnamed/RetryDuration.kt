package unnamed

/** A busy answer's first retry-after, in seconds, kept while the remaining wait counts down. */
data class RetryDuration(@JvmField val seconds: Long)
