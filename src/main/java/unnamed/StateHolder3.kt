package unnamed

/** The last case: the items, computed once on first read. */
class StateHolder3(@JvmField val lazyItems: Lazy<Any?>)
