package unnamed

/**
 * A channel's holder with a resource made on first use. SwitchLambda case 25 (the holder's
 * completion) reports a failure to [events] and closes the resource if it was made.
 */
class ChannelHolder(
    val channel: Any?,
    val lazyResource: Lazy<Any?>,
    val events: ResultEvents = ResultEvents(),
)
