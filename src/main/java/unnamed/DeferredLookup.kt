package unnamed

/** A lookup of [key] in [source] that runs only when it is asked for (kind 7). */
class DeferredLookup(val source: LookupSource, val key: Any?)
