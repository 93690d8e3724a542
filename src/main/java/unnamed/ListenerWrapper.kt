package unnamed

/** Wraps a [ListenerSource] for the listeners that attach to it. */
class ListenerWrapper(@JvmField val source: ListenerSource)
