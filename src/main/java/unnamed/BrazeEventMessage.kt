package unnamed

/** A custom Braze event with its property names and values. */
data class BrazeEventMessage(val eventName: String, val keys: List<Any?>, val values: List<Any?>) : WebMessage
