package unnamed

/** The store that DelegatingWrapper kind 10 wraps. */
interface WrappedStore
