package unnamed

/** An event handed to a screen's event stream or effect channel; [flags] as the sender sets them. */
data class EventEnvelope(val event: Any?, val flags: Int = 0)
