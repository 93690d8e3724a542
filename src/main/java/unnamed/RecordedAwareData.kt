package unnamed

/** A press recorded with the moment (packed offset) at which it began. */
data class RecordedAwareData(val element: Boolean, val timestamp: Long)
