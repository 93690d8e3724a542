package unnamed

/** Base of a holder that works on one event content. */
open class Job2(@JvmField val content: EventContent)
